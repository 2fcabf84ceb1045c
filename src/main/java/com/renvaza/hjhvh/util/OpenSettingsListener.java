/*
 * Positive button of the permanent-denied storage dialog; it delegates to the helper, which opens
 * this app's system settings page.
 */
package com.renvaza.hjhvh.util;

import android.content.DialogInterface;

class OpenSettingsListener implements DialogInterface.OnClickListener{
    final StoragePermissionHelper owner;
    OpenSettingsListener(StoragePermissionHelper helper) {
        owner = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.openAppSettings();
    }
}
