/*
 * Negative button of the permanent-denied storage dialog; it finishes the helper's activity rather
 * than leaving it open.
 */
package com.renvaza.hjhvh.util;

import android.content.DialogInterface;

class ExitAppOnCancelListener implements DialogInterface.OnClickListener {

    final StoragePermissionHelper owner;
    ExitAppOnCancelListener(StoragePermissionHelper helper) {
        owner = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
