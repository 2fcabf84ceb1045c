/*
 * Positive button of the storage rationale dialog; it asks the helper to request both storage
 * permissions with requestCode 1.
 */
package com.renvaza.hjhvh.util;

import android.content.DialogInterface;

class PermissionRequestListener implements DialogInterface.OnClickListener{
    final StoragePermissionHelper owner;
    PermissionRequestListener(StoragePermissionHelper helper) {
        owner = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.requestPermissions();
    }
}
