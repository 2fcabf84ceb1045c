/*
 * Runs an in-app update for a VersionView host. checkVersion posts the current version and the
 * stored user id, UpdateCheckCallback shows a confirmation dialog, and InstallClickListener calls
 * startDownload, which queues the package with the system DownloadManager and shows a horizontal
 * progress dialog. ProgressObserver moves that dialog as the downloads provider changes, and
 * DownloadCompleteReceiver closes it and calls installFromPath when the download finishes. The
 * helper classes use this manager's package-private fields downloadManager, downloadId,
 * downloading and cancelled directly. registerListeners must run for any progress or completion to
 * be seen, and unregisterListeners relies on the observer that it creates.
 */
package app.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import app.resources.Strings;
import app.network.HttpMethod;
import app.parse.VersionInfoParser;
import app.ui.BaseActivity;
import app.version.ui.VersionView;
import app.util.DialogUtils;
import app.util.FileUtils;
import app.util.PrefsStore;

import com.alibaba.fastjson.JSON;
import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.bean.fast.CheckVersionInfo;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 更新管理器
 */
public class UpdateManager {

    /**
     * Watched by ProgressObserver, including all rows below it, for changes to downloads.
     */
    public static final Uri downloadsUri = Uri
            .parse("content://downloads/my_downloads");
    /**
     * Request code passed to startActivityForResult when the unknown-sources settings screen is
     * opened.
     */
    public final int unknownSourcesRequestCode = 2;
    /**
     * 容器 VersionView
     */
    VersionView host;
    /**
     * 下载任务的 id
     */
    long downloadId;
    private String apkUrl;
    /**
     * 下载管理器
     */
    DownloadManager downloadManager;
    /**
     * True from enqueue until the completion broadcast; while set, checkVersion returns early and
     * InstallClickListener starts nothing.
     */
    boolean downloading;
    /**
     * 取消下载
     */
    boolean cancelled;
    /**
     * Taken from host.getActivity() in the constructor; openUnknownSourcesSettings casts it to
     * Activity.
     */
    Context context;
    private ProgressDialog progressDialog;
    private PrefsStore userPrefs;
    private ProgressObserver downloadObserver;
    /**
     * 后台检测更新的请求回调
     */
    private BaseActivity.RequestCallback checkCallback = new UpdateCheckCallback(this);
    /**
     * 下载完成时通知，安装应用
     */
    private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
    /**
     * Android 7.0 及以上使用 FileProvider.getUriForFile 时要用到 packageName
     */
    private String appId;

    /**
     * 更新管理
     *
     * @param host  负责执行更新检查的界面
     * @param appId Android 7.0 及以上使用 FileProvider.getUriForFile 时要用到 packageName
     */
    public UpdateManager(VersionView host, String appId) {
        this.host = host;
        this.context = host.getActivity();
        this.appId = appId;
    }

    /**
     * 更新进度条
     *
     * @param progress max=100
     */
    private void updateProgress(float progress) {
        // Scales a 0 to 1 fraction to the dialog's default maximum of 100 and truncates, so 0.257
        // becomes 25.
        progressDialog.setProgress((int) (progress * 100));
    }

    /**
     * 应用升级：升级应用的确认对话框，检查更新回调中的调用
     *
     * @param versionInfo 版本名称、版本号、新版本安装文件 地址
     */
    void showUpdateDialog(CheckVersionInfo versionInfo) {

        // setCancelable(false) keeps a back press or an outside touch from dismissing the dialog.
        DialogUtils.showDialogWithCancel(context,
                context.getString(Strings.update_message),
                context.getString(Strings.dialog_title),
                context.getString(Strings.update_button),
                new InstallClickListener(this, versionInfo),
                null, null, null)
                .setCancelable(false);
    }

    /**
     * 安装apk
     *
     * @param file 安装包
     */
    private void installApk(File file) {

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        Uri data;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否是android7.0

            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            // From Android 7.0, file URIs can't be passed to another app, so a content URI is
            // built under the appId + ".fileProvider" authority and read access is granted with
            // the flag above.
            data = FileProvider.getUriForFile(context, appId + ".fileProvider", file);//通过FileProvider创建一个content类型的Uri

        } else {
            data = Uri.fromFile(file);
        }

        installIntent.setDataAndType(data, "application/vnd.android.package-archive");
        // addFlags follows setFlags, so the read-permission flag set earlier is kept rather than
        // replaced.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        host.getActivity().startActivity(installIntent);
    }

    /**
     * download 完成的后续操作，安装下载的安装包完成应用升级
     */
    void installFromPath(String file) {
        File apkFile = new File(file);

        // Installs only an existing regular file whose signing certificates match this app's; in
        // any other case the host is set refreshing instead.
        if (apkFile.exists() && apkFile.isFile() && hasSameSigner(apkFile)) {
            installApk(apkFile);
        } else {
            host.setRefreshing(true);
        }

    }

    /**
     * 安装包的签名证书与当前应用一致
     */
    private boolean hasSameSigner(File apkFile) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // An archive that can't be parsed, or a missing or empty signature list on either
            // side, counts as a mismatch.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Compares the certificates as sets, ignoring order and duplicates, so both sides must
            // have exactly the same signers; e.g. archive {A} against installed {A, B} fails.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 取消打开的下载进度对话框
     * DownloadCompleteReceiver 下载完成时调用
     */
    final void dismissProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Resolves the local file path of the download stored under downloadId, or returns null when
     * no row matches; the cursor is closed before the path is parsed.
     */
    private String getDownloadedPath() {

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        Cursor cursor = downloadManager.query(query);

        if (cursor.moveToFirst()) {
            String urlPath = cursor.getString(cursor.getColumnIndex("local_uri"));
            cursor.close();
            Uri uri = Uri.parse(urlPath);
            return FileUtils.getPathFromUri(context, uri);
        }
        cursor.close();
        return null;

    }

    /**
     * 通过查询downloadId对应下载的状态，来获取下载的进度。
     *
     * @return 进度的百分比
     */
    private float getDownloadProgress() {
        // Stays 0 when no row matches the id.
        float progress = 0;

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        Cursor cursor = downloadManager.query(query);

        if (cursor.moveToFirst()) {
            int totalColumn = cursor.getColumnIndex("total_size");
            int currentColumn = cursor.getColumnIndex("bytes_so_far");

            int total = cursor.getInt(totalColumn);
            int current = cursor.getInt(currentColumn);
            // Fraction of bytes received: 50 of 200 gives 0.25, which updateProgress shows as 25.
            progress = (float) current / total;

        }
        cursor.close();
        return progress;

    }

    /**
     * 设置下载进度条的样式及弹出显示
     * 进度对话框，水平进度条样式
     */
    private void showProgressDialog() {

        // Created once and reset on every call, so each new download starts the bar at zero.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.context);
        }

        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setProgress(0);
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setTitle(context.getString(Strings.download_title));
        this.progressDialog.setMessage(context.getString(Strings.downloading_tip));
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();

    }

    /**
     * 取消下载
     * 调用downloadManager的remove方法
     */
    public void cancelDownload() {
        // Does nothing before any download has started; afterwards the download is removed, and
        // the flag set next makes the receiver and the observer ignore later events.
        if (downloadManager != null) {
            downloadManager.remove(downloadId);
            this.cancelled = true;
        }

    }

    /**
     * 根据版本号、版本名称、UI执行状态 检查更新
     *
     * @param versionCode   版本号
     * @param versionName   版本名称
     * @param uiShouldStart UI 执行状态
     */
    public void checkVersion(Object versionCode, Object versionName, boolean uiShouldStart) {

        /**
         * 检查是否有app安装权限：8.0 以下始终为 true
         */
        if (!canInstallPackages()) {
            checkInstallPermission();
            return;
        }

        // No new check is sent while a download is in progress.
        if (this.downloading) {
            return;
        }

        // Created lazily on the first check that gets this far.
        if (userPrefs == null) {
            userPrefs = new PrefsStore(context);
        }

        VolleyRequest requestBean = new VolleyRequest();
        requestBean.context = context;
        requestBean.requestUrl = Strings.url_check_version;
        requestBean.parser = new VersionInfoParser();

        HashMap<String, Object> params = new HashMap<>();
        // Sends 0 when no user id is stored.
        params.put("userId", userPrefs.getInt("user_id", 0));
        params.put("versionCode", versionCode);
        params.put("versionName", versionName);
        params.put("type", "android");

        requestBean.requestData = new HashMap<String, Object>();
        // All parameters travel JSON-encoded in a single form field named param.
        requestBean.requestData
                .put("param", JSON.toJSONString(params));

        // uiShouldStart is passed as two consecutive arguments of doRequest.
        host.doRequest(requestBean, checkCallback, uiShouldStart, uiShouldStart, HttpMethod.post);

    }

    /**
     * 预下载
     * 弹出进度对话框，开始下载应用安装文件
     * <p>
     * 下载完成后会在 sdcard\Download\temp.apk 生成安装文件
     *
     * @param downloadPath 下载地址
     * @param size         要下载的文件大小
     */
    public void startDownload(String downloadPath, long size) {

        // 已经取消下载了
        if (cancelled) {
            // After cancelDownload, this call only clears the flag and refreshes the host; the
            // next call can download again.
            cancelled = false;
            host.setRefreshing(true);
            return;
        } else if (!FileUtils.isSdCardAvailable() || FileUtils.getAvailableSize() < size) {
            // Reached when external storage is unavailable or reports less free space than size.
            FileUtils.showToast(context, context.getString(Strings.download_error_sdcard));
            host.setRefreshing(true);
            return;
        }

        this.apkUrl = downloadPath;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        // The fixed name temp.apk in the public Downloads directory means each download targets
        // the same file.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "temp.apk");

        // 安装包已下载完整时直接安装
        float apkDataDownloaded = getDownloadProgress();

        // 已经下载好了
        if (apkDataDownloaded >= 1F) {
            // 已经下载完成
            installFromPath(getDownloadedPath());
            // The progress check above reads the download still stored under downloadId (0 before
            // any enqueue); when it is complete, the file is installed without a new enqueue and
            // no dialog is shown.
            return;
        }

        // The new id replaces the old one; the receiver and the observer both query by it.
        downloadId = downloadManager.enqueue(request);

        // 显示UI
        showProgressDialog();
        downloading = true;

    }

    /**
     * 检查是否有app安装权限
     * <p>
     * Android 8.0 及以上判断是否允许安装应用
     */
    public boolean canInstallPackages() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later the user must have allowed this app to install packages;
            // earlier versions always return true.
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    /**
     * 是否正在下载
     *
     * @return true表示正在下载
     */
    public boolean isDownloading() {
        return this.downloading;
    }

    /**
     * 打开安装包的 未知来源管理
     * <p>
     * 8.O 打开特定界面
     */
    public void openUnknownSourcesSettings() {
        // The result comes back to the Activity under unknownSourcesRequestCode, which is 2.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        ((Activity) context).startActivityForResult(intent, this.unknownSourcesRequestCode);
    }

    /**
     * 注册安装应用回调和下载进度监听
     */
    public void registerListeners() {

        context.registerReceiver(
                downloadReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // With a null Handler, onChange is not posted to a specific thread's handler and runs on
        // the thread that delivers the notification.
        downloadObserver = new ProgressObserver(null);
        // Passing true for descendants makes a change to any row under my_downloads call onChange.
        context.getContentResolver().registerContentObserver(
                downloadsUri, true, downloadObserver);

    }

    /**
     * 弹出开启未知来源权限的提示对话框
     */
    public boolean checkInstallPermission() {
        if (!canInstallPackages()) {
            // Returns false after showing the prompt, and true when the permission is already
            // granted.
            DialogUtils.showDialogWithCancel(context, "升级新版本安装应用需要打开未知来源权限",
                    context.getString(Strings.dialog_title), "去设置",
                    new OpenSettingsClickListener(this), null, null, null)
                    .setCancelable(false);
            return false;
        }
        return true;
    }

    /**
     * 注销监听
     */
    public void unregisterListeners() {
        // Must follow registerListeners, because downloadObserver is only created there.
        context.unregisterReceiver(downloadReceiver);
        context.getContentResolver().unregisterContentObserver(downloadObserver);
    }

    /**
     * ContentObserver  观察 downloads 数据更新
     * <p/>
     * 该类是下载进度的监听类
     */
    class ProgressObserver extends ContentObserver {

        public ProgressObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {

            // Ignored before a download starts, once the host screen is finishing and after a cancel.
            if (downloadManager == null || !host.isViewActive() || cancelled) {
                return;
            }

            // 0~1 百分比
            float downloadProgress = getDownloadProgress();
            updateProgress(downloadProgress);

        }

    }

}
