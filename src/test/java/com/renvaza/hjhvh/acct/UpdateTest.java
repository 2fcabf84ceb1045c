/*
 * Exercises the update path reached from the About screen: the version label and an up-to-date
 * check, the unknown-sources permission gate, and a forced update downloaded through
 * DownloadManager that is then either installed or rejected. aboutFromSettings reaches
 * AboutActivity the way a user does, through the settings screen. acceptUpdate prepares storage,
 * runs an UpdateManager against an older installed version and taps through to one enqueued
 * download. downloaded then writes the file and registers its signature, and complete sets a
 * status and broadcasts completion, which drives the install or error branch.
 */
package com.renvaza.hjhvh.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import app.update.UpdateManager;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.ui.activity.AboutActivity;
import com.renvaza.hjhvh.ui.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** J2 check for update, download, install. */
public class UpdateTest extends AppTest {

    private AboutActivity about;

    private AboutActivity aboutFromSettings() {
        Intent toSettings = new Intent(app, SettingsActivity.class).putExtra("isHasLogout", true);
        SettingsActivity settings = start(SettingsActivity.class, toSettings);
        settings.findViewById(R.id.title_settings_about).performClick();
        // next returns the activity the click started, so this is the About screen opened from
        // settings.
        return (AboutActivity) next(settings);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when there is no dialog or the latest one is dismissed, so
        // polling with contains() never matches text from a closed dialog.
        return dialog == null || !dialog.isShowing() ? "" : screenText(dialog.getWindow().getDecorView());
    }

    @Test
    public void aboutShowsVersionAndSaysItIsTheLatest() {
        about = aboutFromSettings();
        assertTrue(screenText(about.getWindow().getDecorView()).contains("版本：19/2.3"));
        about.findViewById(R.id.check_version).performClick();
        waitFor(() -> dialogText().contains("当前版本已经是最新版本"));
    }

    @Test
    public void installPermissionIsAskedForBeforeTheCheck() {
        // With install permission refused, the check button first shows a dialog about that
        // permission instead of checking the version.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        about = aboutFromSettings();
        about.findViewById(R.id.check_version).performClick();
        assertTrue(dialogText().contains("未知来源权限"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(about.getMainLooper()).idle();
        Intent settings = shadowOf(about).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // allowed there, back in the app the check goes on
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The settings result comes back with the permission now granted, and the interrupted
        // check carries on to the up-to-date message.
        shadowOf(about).receiveResult(settings, Activity.RESULT_OK, null);
        waitFor(() -> dialogText().contains("当前版本已经是最新版本"));
    }

    /** An installed 2.2 (code 18) asks; the server's 2.3 is newer. */
    private DownloadManager.Request acceptUpdate() throws ReflectiveOperationException {
        // a phone with storage and room for the 18 MB package
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The public directory and StatFs are pointed at the external storage root with 10000 free
        // and available blocks, so the room check before download passes.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        about = aboutFromSettings();
        // A separate UpdateManager lets the installed version be given as 18 and 2.2; its
        // listeners are registered before checkVersion and before any download broadcast the test
        // sends.
        UpdateManager updater = new UpdateManager(about, "com.renvaza.hjhvh");
        updater.registerListeners();
        updater.checkVersion(18, "2.2", false);
        waitFor(() -> dialogText().contains(about.getString(R.string.update_message)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // a forced update: no way to dismiss it but the one button
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(about.getMainLooper()).idle();
        // Accepting replaces the update dialog with a ProgressDialog and enqueues exactly one
        // request.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        DownloadManager downloads = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        Cursor enqueued = downloads.query(new DownloadManager.Query());
        enqueued.moveToFirst();
        // The request id is read from the first row of the query, which is the single enqueued
        // download.
        return shadowOf(downloads).getRequest(enqueued.getLong(enqueued.getColumnIndex(DownloadManager.COLUMN_ID)));
    }

    private void complete(DownloadManager.Request request, int status) {
        shadowOf(request).setStatus(status);
        // The completion broadcast is sent without any download id extra.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(about.getMainLooper()).idle();
    }

    private File downloaded(DownloadManager.Request request, Signature signer) throws IOException {
        File apk = new File(shadowOf(request).getDestination().getPath());
        apk.getParentFile().mkdirs();
        // An empty file at the destination is enough, because the registered archive info, not the
        // file bytes, supplies the signature.
        new FileOutputStream(apk).close();
        PackageInfo archive = new PackageInfo();
        archive.signatures = new Signature[]{signer};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        // The app's own signature is fixed to "cafe", so a download signed "cafe" matches and one
        // signed "beef" does not.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("cafe")};
        return apk;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        DownloadManager.Request request = acceptUpdate();
        assertEquals(backend().getBaseUrl() + "/app/hjhvh-2.3.apk", shadowOf(request).getUri().toString());
        File apk = downloaded(request, new Signature("cafe"));
        // The download lands as temp.apk in the public downloads directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "temp.apk"), apk);
        complete(request, DownloadManager.STATUS_SUCCESSFUL);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Once the install starts, the progress dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedOrForeignDownloadIsNotInstalled() throws Exception {
        DownloadManager.Request request = acceptUpdate();
        // A download from a different signer completes successfully but starts no install.
        downloaded(request, new Signature("beef"));
        complete(request, DownloadManager.STATUS_SUCCESSFUL);
        assertNull(shadowOf(about).getNextStartedActivity());

        // The same request, reported as failed, shows the download_error toast.
        complete(request, DownloadManager.STATUS_FAILED);
        assertEquals(about.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());
    }
}
