/*
 * Dialog button handler that starts downloading the package described by a CheckVersionInfo, using
 * its URL and size, unless the manager already reports a download in progress.
 */
package app.update;

import android.content.DialogInterface;

import com.renvaza.hjhvh_base.bean.fast.CheckVersionInfo;

/**
 * 点击安装的 确定按钮
 */
class InstallClickListener implements DialogInterface.OnClickListener {

    final UpdateManager manager;
    final CheckVersionInfo versionInfo;

    InstallClickListener(final UpdateManager updateManager, final CheckVersionInfo checkVersionInfo) {
        manager = updateManager;
        versionInfo = checkVersionInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        if (!manager.isDownloading()) {
            manager.startDownload(versionInfo.getUrl(), versionInfo.getSize());
        }

    }

}
