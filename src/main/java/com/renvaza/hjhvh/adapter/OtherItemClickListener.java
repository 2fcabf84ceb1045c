/*
 * Forwards a tap on an other row to the adapter's VolleyRequestHost, passing the entry currently
 * bound to the holder; if no host is set, the tap is ignored.
 */
package com.renvaza.hjhvh.adapter;

import android.view.View;

class OtherItemClickListener implements View.OnClickListener {
  final MachineListAdapter.MachineViewHolder holder;
  final MachineListAdapter adapter;

  OtherItemClickListener(MachineListAdapter adapter, MachineListAdapter.MachineViewHolder holder) {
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
