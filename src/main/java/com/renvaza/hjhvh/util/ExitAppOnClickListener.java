/*
 * Negative button of the storage rationale dialog; it finishes the helper's activity, the same as
 * the permanent-denied dialog's cancel.
 */
package com.renvaza.hjhvh.util;

import android.content.DialogInterface;

class ExitAppOnClickListener implements DialogInterface.OnClickListener {
    final StoragePermissionHelper owner;

    ExitAppOnClickListener(StoragePermissionHelper helper) {
        owner = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
