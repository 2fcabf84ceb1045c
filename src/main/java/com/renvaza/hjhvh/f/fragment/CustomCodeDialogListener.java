/*
 * Handles the confirm click of the custom code dialog built by CustomCodeVehicleFragment. It reads
 * the EditText, rejects empty input with a Snackbar, and sends an update through updateVehicleNum
 * only when the text differs from originalCode. Example: originalCode null and input "A1" sends
 * "A1"; input equal to the old code sends nothing.
 */
package com.renvaza.hjhvh.f.fragment;

import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.widget.EditText;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.CustomVehicleInfo;

class CustomCodeDialogListener implements DialogInterface.OnClickListener {

    final CustomCodeVehicleFragment fragment;
    final EditText input;
    final String originalCode;
    final CustomVehicleInfo vehicle;

    CustomCodeDialogListener(CustomCodeVehicleFragment fragment, EditText input, String originalCode, CustomVehicleInfo vehicle) {
        this.fragment = fragment;
        this.input = input;
        this.originalCode = originalCode;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Editable editable = input.getText();
        if (editable == null || editable.length() == 0) {
            Snackbar.make(fragment.recyclerView,
                    fragment.getString(R.string.machine_error_custom_code), Snackbar.LENGTH_SHORT).show();
            // Returns before dialog.cancel, so an empty entry does not cancel the dialog here.
            return;
        }
        String current = editable.toString();
        // only send an update when the code actually changed
        if (current != null && !current.equals(originalCode))
            fragment.updateVehicleNum(editable.toString(), vehicle);
        // Runs whether or not an update was sent.
        dialog.cancel();
    }
}
