/*
 * Dialog button listener for CstInfoActivity that only closes the dialog and changes nothing on
 * the activity.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.DialogInterface;

class CstInfoCancelClickListener implements DialogInterface.OnClickListener {
    final CstInfoActivity activity;

    CstInfoCancelClickListener(CstInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
