/*
 * Listens for a row's checked-state change in MachineListAdapter, records the new state on the
 * holder's current item, and reports it to the adapter's checkedListener when one is set.
 */
package com.renvaza.hjhvh.adapter;

import android.widget.CompoundButton;

class ModuleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MachineListAdapter adapter;
    final MachineListAdapter.MachineViewHolder holder;

    ModuleCheckedListener(MachineListAdapter ad, MachineListAdapter.MachineViewHolder vh) {
        adapter = ad;
        holder = vh;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Writes to whichever item the holder is bound to when the change fires, not to the item
        // it held when this listener was built.
        holder.item.setChecked(isChecked);
        if (null != adapter.checkedListener) {
            // The index comes from indexOf on adapter.items, which gives the first equal element,
            // or -1 if the item is no longer in the list.
            adapter.checkedListener.onItemChecked(adapter.items.indexOf(holder.item), isChecked);
        }
    }
}
