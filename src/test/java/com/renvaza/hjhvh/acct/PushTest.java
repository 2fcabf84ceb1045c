/*
 * Sends the app push broadcasts as the push library would and checks what the app does with each.
 * The cases are: the alias set when MainActivity starts, logout on a remote-logout message for
 * this device, messages stored in the database or the new-message list by msgType, and opening a
 * tapped notification. The @Before step saves a logged-in user and resumes push, so each test
 * starts logged in with push running. push sends one broadcast and idles the main looper, so the
 * app's receiver has run before the asserts.
 */
package com.renvaza.hjhvh.acct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import app.util.PrefsStore;

import cn.jpush.android.api.JPushInterface;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.DaoSession;
import com.renvaza.hjhvh.bean.greendaoEntity.AlarmMessageEntityDao;
import com.renvaza.hjhvh.bean.greendaoEntity.ErrorMessageEntityDao;
import com.renvaza.hjhvh.bean.greendaoEntity.LocationMapInfo;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.notification.bean.NewBaseMessage;
import com.renvaza.hjhvh.notification.manager.NewMessageManager;
import com.renvaza.hjhvh.ui.activity.LoginActivity;
import com.renvaza.hjhvh.ui.activity.MainActivity;
import com.renvaza.hjhvh.ui.activity.MessageDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J4 push alias, J6 remote logout, the push message codes (JOBS §4) and a notification tap. */
public class PushTest extends AppTest {

    private PrefsStore prefs;

    @Before
    public void loggedIn() {
        prefs = new PrefsStore(app);
        logIn();
        // Resumed so that push starts out running, and the logout test can see it stop.
        JPushInterface.resumePush(app);
    }

    private void push(String action, String extra, String json) {
        app.sendBroadcast(new Intent(action).putExtra(extra, json));
        shadowOf(app.getMainLooper()).idle();
    }

    private void pushMessage(String json) {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, json);
    }

    private void appInBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        // The only listed process is this app's, with a cached importance, so the app finds itself
        // out of the foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    @Test
    public void mainRegistersThePushAliasOfTheSavedUser() {
        // The alias is cleared first, so the assert shows that MainActivity set it.
        JPushInterface.setAlias(app, null, null);
        start(MainActivity.class, new Intent(app, MainActivity.class));
        assertEquals("2", JPushInterface.currentAlias());
        assertTrue(prefs.getBoolean("alias_and_tags", false));
        // no quiet hours chosen: the one-minute window that stands for none, as Settings sets it
        assertArrayEquals(new int[]{0, 0, 0, 1}, JPushInterface.currentSilenceTime());
    }

    @Test
    public void remoteLogoutInBackgroundClearsUserAndOpensLogin() {
        DaoSession db = DbManager.getInstance().getSession();
        // A stored map row for user 2 lets the test check that logout empties this table.
        db.getLocationMapInfoDao().insertOrReplace(new LocationMapInfo(2, new ArrayList<>()));
        appInBackground();
        // msgType 4 is the remote-logout message; its imei equals the device id that AppTest and
        // logIn use, so it applies to this device.
        pushMessage("{\"msgType\":4,\"content\":{\"imei\":\"robolectric-device\"}}");
        assertFalse(prefs.isLoggedIn());
        assertEquals(0, db.getLocationMapInfoDao().count());
        // Logout also stops push, on top of clearing the user and the map table.
        assertTrue(JPushInterface.isPushStopped(app));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the logged-out user's pages do not stay behind the login page
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(app.getString(R.string.logout_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remoteLogoutOfAnotherDeviceIsIgnored() {
        appInBackground();
        // The same message for another imei leaves the user logged in and push running, and starts
        // no screen.
        pushMessage("{\"msgType\":4,\"content\":{\"imei\":\"another-phone\"}}");
        assertTrue(prefs.isLoggedIn());
        assertFalse(JPushInterface.isPushStopped(app));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void messagesAreStoredByTheirCode() {
        DaoSession db = DbManager.getInstance().getSession();
        pushMessage("{\"msgType\":1,\"content\":[{\"msgId\":\"e-7\",\"userId\":2,\"VIN\":\"LHJ1GTJ08K0000101\",\"desc\":\"电池电压低\",\"errCode\":12}]}");
        pushMessage("{\"msgType\":2,\"content\":[{\"msgId\":\"a-7\",\"userId\":2,\"areaA\":\"上海\",\"countA\":3}]}");
        pushMessage("{\"msgType\":6,\"content\":[{\"msgId\":\"n-7\",\"userId\":2,\"desc\":\"系统维护通知\"}]}");
        // Types 1 and 6 land in the error-message table with their type kept, and type 2 lands in
        // the alarm table, each keyed by msgId.
        assertEquals("电池电压低", db.getErrorMessageEntityDao().load("e-7").getDesc());
        assertEquals(1, db.getErrorMessageEntityDao().load("e-7").getMsgType());
        assertEquals(6, db.getErrorMessageEntityDao().load("n-7").getMsgType());
        assertEquals(3, db.getAlarmMessageEntityDao().load("a-7").getCountA());

        NewMessageManager news = NewMessageManager.getInstance(app);
        // Taken first, so the list read at the end holds only what the messages below add.
        news.takeMessages();
        // Here msgType is a string, and 103 lies in the accepted 100-112 range, so this message is
        // kept.
        pushMessage("{\"id\":\"m-1\",\"msgType\":\"103\",\"msgTitle\":\"租期提醒\",\"viewType\":\"1\",\"msgContent\":{\"str1\":\"还有3天到期\"}}");
        // codes outside 1-6 and 100-112, and what is not JSON, are dropped
        pushMessage("{\"id\":\"m-2\",\"msgType\":\"113\",\"msgTitle\":\"?\"}");
        pushMessage("{\"msgType\":0}");
        pushMessage("不是JSON");
        // Of the four messages, only the 103 one is kept, so the saved count and the list both
        // come to 1.
        assertEquals(1, prefs.getInt("new_message_count", 0));
        List<NewBaseMessage> latest = news.takeMessages();
        assertEquals(1, latest.size());
        assertEquals("租期提醒", latest.get(0).getMsgTitle());
    }

    @Test
    public void tappedNotificationOpensTheMessage() {
        // A tapped notification carries its message in the extra field, not in the message field
        // used above.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"id\":\"m-3\",\"msgType\":\"101\",\"msgTitle\":\"故障报警\",\"rksj\":\"2024-05-06 08:30\",\"viewType\":\"1\","
                        + "\"msgContent\":{\"str1\":\"LHJ1GTJ08K0000101\",\"str2\":\"倾斜报警\"}}");
        // The tap starts MainActivity; started with that intent, it asks for the message detail
        // next.
        Activity main = start(MainActivity.class, shadowOf(app).getNextStartedActivity());
        Activity detail = next(main);
        assertEquals(MessageDetailActivity.class, detail.getClass());
        String screen = screenText(detail.getWindow().getDecorView());
        // The detail screen must show the pushed title, the second content string and the time.
        assertTrue(screen, screen.contains("故障报警") && screen.contains("倾斜报警") && screen.contains("2024-05-06 08:30"));
    }
}
