/*
 * Launches WelcomeActivity as the launcher would and checks the two ways the splash ends: a saved
 * user is routed on to MainActivity after a delay, and refused storage permissions close the app.
 * The first test stores quiet hours before the launch, so the splash itself must apply them to
 * JPush. The second walks the rationale dialog, the permission request and the follow-up dialog in
 * order, delivering the denial to onRequestPermissionsResult by hand.
 */
package com.renvaza.hjhvh.acct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.util.PrefsStore;

import cn.jpush.android.api.JPushInterface;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.ui.activity.MainActivity;
import com.renvaza.hjhvh.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J1 splash and route. */
public class SplashTest extends AppTest {

    @Test
    public void savedUserGoesOnToMainWithItsQuietHours() {
        PrefsStore prefs = new PrefsStore(app);
        logIn();
        // These are the same keys the settings screen writes; they are stored before start, so
        // WelcomeActivity finds them on launch.
        prefs.putInt("disturb_start_hour", 22);
        prefs.putInt("disturb_start_minute", 30);
        prefs.putInt("disturb_end_hour", 7);
        prefs.putInt("disturb_end_minute", 0);
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        assertArrayEquals(new int[]{22, 30, 7, 0}, JPushInterface.currentSilenceTime());
        // Waits until the splash has scheduled its delayed task before advance(3) lets it run;
        // advancing earlier would have nothing to move past.
        waitFor(() -> !shadowOf(welcome.getMainLooper()).getNextScheduledTaskTime().isZero());
        advance(3);
        assertTrue(welcome.isFinishing());
        Activity main = next(welcome);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void refusedStoragePermissionEndsTheSplash() {
        // With both storage permissions denied, the splash shows its rationale dialog instead of
        // routing on.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        // "立即开启" asks for both permissions; refused for good, the settings dialog follows
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(welcome.getMainLooper()).idle();
        String[] asked = shadowOf(welcome).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // The result is delivered by hand with request code 1 and both entries denied.
        welcome.onRequestPermissionsResult(1, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings != rationale && settings.isShowing());
        // "取消" leaves the app
        settings.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(welcome.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        // A zero next-task time shows no delayed route to MainActivity is still pending once the
        // app is leaving.
        assertTrue(shadowOf(welcome.getMainLooper()).getNextScheduledTaskTime().isZero());
    }
}
