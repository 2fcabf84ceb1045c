/*
 * Dialog button listener for CstInfoActivity that only dismisses the dialog it is attached to.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.DialogInterface;

class CstInfoDismissClickListener implements DialogInterface.OnClickListener {
    final CstInfoActivity activity;

    CstInfoDismissClickListener(CstInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        d.dismiss();
    }
}
