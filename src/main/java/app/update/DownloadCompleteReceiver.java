/*
 * Handles the system download-complete broadcast for UpdateManager, reading and changing that
 * manager's fields directly. When a download finishes, it queries the DownloadManager for the
 * stored downloadId, then either passes the local file to installFromPath or closes the progress
 * dialog and shows an error.
 */
package app.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import app.resources.Strings;
import app.util.FileUtils;

/**
 * 监听downloadId
 * 下载完成的广播接收器
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    final UpdateManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Ignored while no download has been started (downloadManager still null), once the host
        // screen is finishing, or after cancelDownload.
        if (manager.downloadManager == null || !manager.host.isViewActive() || manager.cancelled) {
            return;
        }

        if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
            // Cleared before the result is read, so checkVersion and InstallClickListener no
            // longer see a download in progress, whatever the outcome.
            manager.downloading = false;

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(manager.downloadId);
            Cursor cursor = manager.downloadManager.query(query);

            if (cursor.moveToFirst()) {

                // The status column of the one row matched by the id filter decides the branch.
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                // Success leads to the install path; any other status closes the progress dialog
                // and shows download_error.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {

                    String urlPath = cursor.getString(cursor.getColumnIndex("local_uri"));
                    if (urlPath != null) {

                        Uri uri = Uri.parse(urlPath);
                        String downloadedPath = FileUtils.getPathFromUri(manager.context, uri);

                        // Installs only when external storage is available and the resolved path
                        // exists; otherwise this branch takes no further action.
                        if (FileUtils.isSdCardAvailable() && FileUtils.fileExists(downloadedPath)) {
                            manager.dismissProgress();
                            manager.installFromPath(downloadedPath);
                        }

                    }

                } else {

                    manager.dismissProgress();
                    FileUtils.showToast(manager.context,
                            manager.context.getString(Strings.download_error));

                }

            }

            // Closed whether or not a row matched the id.
            cursor.close();
        }

    }

    /**
     * Keeps the manager whose state this receiver reads and updates.
     */
    DownloadCompleteReceiver(UpdateManager updateManager) {
        manager = updateManager;
    }

}
