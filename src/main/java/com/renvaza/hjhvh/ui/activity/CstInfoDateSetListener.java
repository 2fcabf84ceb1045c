/*
 * Date picker listener that stores the chosen day as CstInfoActivity's end date text and triggers
 * nothing else.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class CstInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
    final CstInfoActivity activity;

    CstInfoDateSetListener(CstInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker,
                          int year,
                          int monthOfYear,
                          int dayOfMonth) {
        // DatePicker months start at 0, so index 0 becomes 1, and the text is not zero-padded, for
        // example year-1-5.
        int month = monthOfYear + 1;
        activity.endDateText = year + "-" + month + "-" + dayOfMonth;
    }
}
