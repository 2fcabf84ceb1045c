/*
 * Dialog button listener that starts CstInfoActivity's vehicle return when the button is pressed,
 * whichever button index arrives.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.DialogInterface;

class CstInfoActionClickListener implements DialogInterface.OnClickListener {
    final CstInfoActivity activity;

    CstInfoActionClickListener(CstInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.returnVehicles();
    }
}
