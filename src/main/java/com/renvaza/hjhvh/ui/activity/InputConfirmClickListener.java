/*
 * Confirm-button listener that passes the text typed into the given field to
 * AddNewVehiclesActivity's rent-vehicle submit.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

class InputConfirmClickListener implements DialogInterface.OnClickListener {
    final AddNewVehiclesActivity activity;
    final EditText text;

    InputConfirmClickListener(AddNewVehiclesActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Editable name = text.getText();
        // A null or empty field submits nothing and shows no message.
        if (name == null || name.length() <= 0) {
            return;
        }
        // The text is copied into a String at click time, so later edits to the field do not
        // change what was submitted.
        activity.submitRentVehicles(name.toString());
    }
}
