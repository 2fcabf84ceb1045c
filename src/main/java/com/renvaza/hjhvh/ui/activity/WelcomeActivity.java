/*
 * Splash screen. bindViews reapplies the saved push quiet hours to JPush and starts the update
 * check, which runs only when StoragePermissionHelper reports the permission is held. Permission
 * and unknown-sources results re-run the version check. The update flow reports back through the
 * VersionView methods: setRefreshing(true) schedules a message after 3000 ms, and WelcomeHandler
 * turns it into a move to login or main. onDestroy drops pending messages and releases the update
 * manager.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.ui.BaseActivity;
import app.update.UpdateManager;
import app.version.ui.VersionView;
import app.util.PrefsStore;

import cn.jpush.android.api.JPushInterface;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.util.StoragePermissionHelper;
import com.renvaza.hjhvh_base.bean.fast.CheckVersionInfo;

public class WelcomeActivity extends BaseActivity implements VersionView {

    Context context = this;
    // 欢迎页切换
    private Handler handler = new WelcomeHandler(this);
    /**
     * Created in bindViews and read by WelcomeHandler to choose between login and main.
     */
    PrefsStore preferences;
    /**
     * Created once in startUpdateCheck, then released and set to null in onDestroy.
     */
    private UpdateManager updateManager;
    /**
     * Built in startUpdateCheck. Its requestCode identifies permission replies in both result
     * callbacks.
     */
    private StoragePermissionHelper permissionHelper;

    private void startUpdateCheck() {
        // Listeners are registered only when the manager is created, matching the single
        // unregister in onDestroy.
        if (updateManager == null) {
            updateManager = new UpdateManager(this, "com.renvaza.hjhvh");
            updateManager.registerListeners();
        }
        permissionHelper = new StoragePermissionHelper(this);
        if (permissionHelper.checkPermission()) {
            updateManager.checkVersion(19, "2.3", false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the permission request code, the check reruns only on M and above with the
        // permission now held. After the unknown-sources request code, it reruns in every case.
        if (requestCode == permissionHelper.requestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionHelper.checkPermission()) {
                updateManager.checkVersion(19, "2.3", false);
            }
        } else if (requestCode == updateManager.unknownSourcesRequestCode) {
            updateManager.checkVersion(19, "2.3", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before its delay ran out opens no next screen.
        handler.removeCallbacksAndMessages(null);
        if (updateManager != null) {
            if (updateManager.isDownloading()) {
                updateManager.cancelDownload();
            }

            updateManager.unregisterListeners();
            updateManager = null;
        }
        permissionHelper = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionHelper.requestCode) {
            // Both of exactly two permissions must be granted to continue. Otherwise, on M and
            // above, a first permission with no rationale left gets the permanent-denied dialog,
            // and one that would still show a rationale closes the screen. Below M nothing
            // happens.
            if (permissions.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                updateManager.checkVersion(19, "2.3", false);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        permissionHelper.showPermanentDeniedDialog();
                    } else {
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_welcome);
        preferences = new PrefsStore(context);
        // Missing keys read as 0. These are the keys SilenceTimeClickListener writes.
        int silenceStartHour = preferences.getInt("disturb_start_hour", 0);
        int silenceStartMinute = preferences.getInt("disturb_start_minute", 0);
        int silenceEndHour = preferences.getInt("disturb_end_hour", 0);
        int silenceEndMinute = preferences.getInt("disturb_end_minute", 0);
        JPushInterface.setSilenceTime(getApplicationContext(), silenceStartHour, silenceStartMinute, silenceEndHour, silenceEndMinute);
        Log.d("JPushSilenceTime", "startHour:" + silenceStartHour + "startMinute:" + silenceStartMinute
                + "endHour" + silenceEndHour + "endMinute" + silenceEndMinute);
        startUpdateCheck();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void handleClick(View v) {

    }

    @Override
    public void onVersionChecked(CheckVersionInfo resultInfo) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only true schedules the what-0 message, which WelcomeHandler handles after 3000 ms.
        // False schedules nothing and cancels nothing.
        if (refreshing) {
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    @Override
    public boolean isViewActive() {
        // Reports false once finish has been called.
        return !isFinishing();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
