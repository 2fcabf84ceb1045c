/*
 * Shows the about screen with a fixed version label and runs an update check when the
 * check-version button is tapped. The check passes through three steps in order: storage
 * permission through permissionHelper, then permission to install packages, then
 * versionUpdater.checkVersion with version code 19 and name "2.3". When a step sends the user to a
 * system prompt or to settings, onRequestPermissionsResult or onActivityResult picks the chain up
 * at the next step. versionUpdater is created once in loadData and torn down in onDestroy, where a
 * running download is cancelled first. initData looks up views, so it needs bindViews to have set
 * the layout.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.update.UpdateManager;
import app.version.ui.VersionView;
import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.util.StoragePermissionHelper;
import com.renvaza.hjhvh_base.bean.fast.CheckVersionInfo;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;

public class AboutActivity extends BaseActivity implements VersionView {

    private UpdateManager versionUpdater;
    private StoragePermissionHelper permissionHelper;
    private TextView versionText, checkVersionButton;

    private Context context = this;
    private SimpleToolbar toolbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * A fresh helper is built on every tap, replacing the one from loadData, and the result
     * callbacks match request codes against this field. When checkPermission returns false nothing
     * more happens here; any continuation comes through onRequestPermissionsResult.
     */
    private void checkVersion() {
        permissionHelper = new StoragePermissionHelper(this);
        if (permissionHelper.checkPermission()) {
            if (versionUpdater.canInstallPackages()) {
                // 19 and "2.3" match the label built in initData and the retries in
                // onActivityResult and onRequestPermissionsResult, so all four must change
                // together.
                versionUpdater.checkVersion(19, "2.3", false);
            } else {
                versionUpdater.checkInstallPermission();
            }
        }
    }

    @Override
    protected void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.check_version) {
            checkVersion();
        } else if (id == R.id.txt_left_title) {
            finish();
        }
    }

    @Override
    protected void initData() {
        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setMainTitle(getString(R.string.about));

        versionText = findViewById(R.id.version);
        String version = String.format(getResources().getString(R.string.version), 19, "2.3");
        versionText.setText(version);

        checkVersionButton = findViewById(R.id.check_version);
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void loadData() {
        // The null guard keeps listeners from being registered twice if loadData runs again before
        // onDestroy clears the updater.
        if (versionUpdater == null) {
            versionUpdater = new UpdateManager(this, "com.renvaza.hjhvh");
            versionUpdater.registerListeners();
        }
        permissionHelper = new StoragePermissionHelper(this);
    }

    @Override
    protected void setListeners() {
        toolbar.setLeftTitleClickListener(this);
        checkVersionButton.setOnClickListener(this);
    }

    @Override
    public void setRefreshing(boolean refresh) {

    }

    @Override
    public boolean isViewActive() {
        return !isFinishing();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onVersionChecked(CheckVersionInfo data) {
        final int status = data.getReturnValue();
        // Only status 0 shows a message here; any other return value shows nothing from this
        // method.
        if (status == 0) {
            FileUtils.showMessage(context, "当前版本已经是最新版本");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (permissionHelper.requestCode == requestCode) {
            // With storage granted on API 23 and up, the chain moves on to the install-permission
            // step. Below API 23 this branch does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionHelper.checkPermission()) {
                versionUpdater.checkInstallPermission();
            }
        } else if (versionUpdater.unknownSourcesRequestCode == requestCode) {
            // Coming back from the unknown-sources screen retries the check without looking at
            // resultCode.
            versionUpdater.checkVersion(19, "2.3", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != versionUpdater) {
            if (versionUpdater.isDownloading()) {
                versionUpdater.cancelDownload();
            }
            versionUpdater.unregisterListeners();
            versionUpdater = null;
            permissionHelper = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (permissionHelper.requestCode == requestCode) {
            // Both requested permissions must come back granted. A result with any other count is
            // treated as a denial.
            if (permissions.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                versionUpdater.checkVersion(19, "2.3", false);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // After a denial, false here means the system will not show the prompt again, so
                // app settings is the only way left to grant. Otherwise the screen closes.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    permissionHelper.openAppSettings();
                } else {
                    finish();
                }
            }
        }
    }
}
