/*
 * Confirm-button listener for a DatePickerDialog in CstInfoActivity. It reads the chosen date from
 * the picker, stores it as the end date text and then submits the lease.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

class DateConfirmClickListener implements DialogInterface.OnClickListener {

    final CstInfoActivity activity;

    DateConfirmClickListener(CstInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The cast throws ClassCastException if this listener is attached to any dialog that is
        // not a DatePickerDialog.
        DatePickerDialog dialog = (DatePickerDialog) dialogInterface;
        DatePicker datePicker = dialog.getDatePicker();
        int y = datePicker.getYear();
        int m = datePicker.getMonth();
        int d = datePicker.getDayOfMonth();
        // The month from getMonth starts at 0, so index 11 is written as 12, and nothing is
        // zero-padded.
        activity.endDateText = y + "-" + (m + 1) + "-" + d;
        activity.submitLease();
    }
}
