/*
 * Forwards a tap on a vehicle row to the adapter's VolleyRequestHost with the holder's currently
 * bound entry; if no host is set, the tap is ignored.
 */
package com.renvaza.hjhvh.adapter;

import android.view.View;

class VehicleItemClickListener implements View.OnClickListener {
  final MachineListAdapter.MachineViewHolder holder;
  final MachineListAdapter adapter;

  VehicleItemClickListener(MachineListAdapter adapter, MachineListAdapter.MachineViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    if (adapter.itemClickListener != null) {
      adapter.itemClickListener.onResult(holder.item);
    }
  }
}
