/*
 * Checks external storage access on Android 6.0 and later. When access is missing, it leads the
 * user through dialogs that cannot be cancelled, which request the permissions, open the app's
 * settings page or finish the activity. The permission request and the settings screen both use
 * requestCode 1, so the activity's result callbacks must handle that code.
 */
package com.renvaza.hjhvh.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限检测
 *
 */
public class StoragePermissionHelper {

    Activity activity;
    /**
     * Read and write access are requested together, but checkPermission tests only the read
     * permission.
     */
    String[] permissions;
    public final int requestCode = 1;

    public StoragePermissionHelper(Activity activity) {
        permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        this.activity = activity;
    }

    final void requestPermissions(){
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public boolean checkPermission() {
        // Below API 23 the check passes outright. Returning false means only that the rationale
        // dialog is now showing, not that access was refused for good.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            showRationaleDialog();
            return false;
        } else {
            return true;
        }
    }

    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Started for a result, so the activity receives requestCode when the settings screen
        // returns.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Offers the settings page instead of a new request. setCancelable(false) disables back
     * presses and outside taps, so the user must pick a button.
     */
    public void showPermanentDeniedDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("存储权限不可用")
                .setMessage("请在-应用设置-权限-中，检查版本升级需要授权存储权限,请允许")
                .setPositiveButton("立即开启", new OpenSettingsListener(this))
                .setNegativeButton("取消", new ExitAppOnCancelListener(this))
                .setCancelable(false)
                .show();
    }

    public void showRationaleDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("存储权限不可用")
                .setMessage("由于检查版本升级需要授权存储权限,请允许\n否则，您将无法正常使用")
                .setPositiveButton("立即开启", new PermissionRequestListener(this))
                .setNegativeButton("取消", new ExitAppOnClickListener(this))
                .setCancelable(false)
                .show();
    }
}
