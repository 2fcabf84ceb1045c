/*
 * Drives the settings screen under Robolectric with a logged-in user to check the quiet-hours
 * switch and the log-out flow. Before each test, loggedIn creates the PrefsStore view of
 * preferences, logs in through the inherited helper and launches SettingsActivity. The switch is
 * toggled through tapSwitch, and its time dialog is filled through pickTime. Both helpers idle the
 * main looper afterwards, so work posted by the clicks has run before the asserts read PrefsStore,
 * the JPush silence time or the DAO counts.
 */
package com.renvaza.hjhvh.acct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.widget.Switch;

import app.util.PrefsStore;

import cn.jpush.android.api.JPushInterface;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.DaoSession;
import com.renvaza.hjhvh.bean.greendaoEntity.LocationMapInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.MyPhotoInfo;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.ui.activity.LoginActivity;
import com.renvaza.hjhvh.ui.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** J7 do-not-disturb hours and J5 log out, on the settings screen opened from the profile tab. */
public class SettingsTest extends AppTest {

    /**
     * Preferences are read with a -1 or null default, so an absent key can be told apart from a
     * saved 0.
     */
    private PrefsStore prefs;
    private SettingsActivity settings;

    @Before
    public void loggedIn() {
        prefs = new PrefsStore(app);
        logIn();
        // Launched with the isHasLogout extra; the relaunch inside
        // quietHoursAreSavedAppliedAndRemoved passes no extras.
        settings = start(SettingsActivity.class, new Intent(app, SettingsActivity.class).putExtra("isHasLogout", true));
    }

    private Switch quietSwitch() {
        return settings.findViewById(R.id.sw_do_not_disturb);
    }

    /** A tap: the switch is pressed while it toggles. */
    private void tapSwitch() {
        quietSwitch().setPressed(true);
        quietSwitch().performClick();
        quietSwitch().setPressed(false);
        // Idling runs whatever the click posted, such as showing the times dialog, before the
        // caller looks for it.
        shadowOf(settings.getMainLooper()).idle();
    }

    /**
     * field is the id of the start or end label inside the times dialog; clicking it opens a
     * TimePickerDialog, which then becomes the latest dialog.
     */
    private void pickTime(Dialog timesDialog, int field, int hour, int minute) {
        timesDialog.findViewById(field).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the values, and the positive button confirms them, for example 22 and 30
        // for the start.
        picker.updateTime(hour, minute);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(settings.getMainLooper()).idle();
    }

    @Test
    public void quietHoursAreSavedAppliedAndRemoved() {
        assertFalse(quietSwitch().isChecked());
        tapSwitch();
        // The times dialog must be captured now, because after pickTime the latest dialog is the
        // time picker rather than this one.
        AlertDialog times = (AlertDialog) ShadowDialog.getLatestDialog();
        pickTime(times, R.id.tv_start_time, 22, 30);
        pickTime(times, R.id.tv_end_time, 7, 0);
        // Only the outer dialog's positive button saves; the four values go to separate hour and
        // minute keys and to JPush in the order start hour, start minute, end hour, end minute.
        times.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(settings.getMainLooper()).idle();
        assertEquals(22, prefs.getInt("disturb_start_hour", -1));
        assertEquals(30, prefs.getInt("disturb_start_minute", -1));
        assertEquals(7, prefs.getInt("disturb_end_hour", -1));
        assertEquals(0, prefs.getInt("disturb_end_minute", -1));
        assertArrayEquals(new int[]{22, 30, 7, 0}, JPushInterface.currentSilenceTime());

        // shown again on the next visit, and switched off there
        settings = start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        // A fresh activity reads the saved keys, so the switch starts checked; a second tap
        // removes them, as the -1 default returned for disturb_start_hour shows.
        assertTrue(quietSwitch().isChecked());
        tapSwitch();
        assertEquals(-1, prefs.getInt("disturb_start_hour", -1));
        // After removal, JPush holds {0, 0, 0, 1} in place of the saved 22:30 to 7:00 window.
        assertArrayEquals(new int[]{0, 0, 0, 1}, JPushInterface.currentSilenceTime());
    }

    @Test
    public void cancelledTimesDialogLeavesQuietHoursOff() {
        tapSwitch();
        // Cancelling rather than confirming must roll the switch back to unchecked and write no
        // keys.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(settings.getMainLooper()).idle();
        assertFalse(quietSwitch().isChecked());
        assertEquals(-1, prefs.getInt("disturb_start_hour", -1));
    }

    @Test
    public void logoutClearsUserAndCachesAndReturnsToLogin() {
        // Two cached tables are seeded: log out must empty the location map table but leave the
        // photo table's single row.
        DaoSession db = DbManager.getInstance().getSession();
        db.getLocationMapInfoDao().insertOrReplace(new LocationMapInfo(2, new ArrayList<>()));
        // The table is emptied first, so the later count of 1 counts only this row.
        db.getMyPhotoInfoDao().deleteAll();
        db.getMyPhotoInfoDao().insert(new MyPhotoInfo(2, "content://photo/2"));

        settings.findViewById(R.id.btn_my_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog is recognised by its text before its tv_sure button is clicked.
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("确定退出"));
        confirm.findViewById(R.id.tv_sure).performClick();
        shadowOf(settings.getMainLooper()).idle();

        // Log out clears the login flag and the stored ak string, stops JPush, finishes the
        // settings screen and starts LoginActivity.
        assertFalse(prefs.isLoggedIn());
        assertNull(prefs.getString("ak", null));
        assertEquals(0, db.getLocationMapInfoDao().count());
        assertEquals(1, db.getMyPhotoInfoDao().count());
        assertTrue(JPushInterface.isPushStopped(app));
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
