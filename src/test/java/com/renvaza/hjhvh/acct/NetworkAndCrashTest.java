/*
 * Checks two things the app sets up at start. connectivityChanged sets the active network on the
 * shadow ConnectivityManager and sends the broadcast the system would; the test then reads
 * NetworkHelper.connected and the latest toast. The crash test puts a recording handler in as the
 * default, re-inits CrashHandler so it chains to that handler, then lets a thread throw. It checks
 * that the error was handed on, the notice toast shown and a log file written in the crash
 * directory.
 */
package com.renvaza.hjhvh.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import app.crash.CrashHandler;
import app.util.AppConfig;
import app.util.NetworkHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import com.renvaza.hjhvh.AppTest;

/** J8 network-state tracking and J41 the crash notice, both set up by MyApp. */
public class NetworkAndCrashTest extends AppTest {

    private void connectivityChanged(NetworkInfo active) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before the broadcast, so the new state is already in place when the receiver gets
        // the intent.
        shadowOf(connectivity).setActiveNetworkInfo(active);
        // what the system sends
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, active == null));
        // Idling delivers the broadcast and shows the receiver's toast before the asserts read
        // them.
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void networkChangesSetTheFlag() {
        connectivityChanged(null);
        assertFalse(NetworkHelper.connected);
        assertEquals("网络未连接！", ShadowToast.getTextOfLatestToast());
        connectivityChanged(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkHelper.connected);
        assertEquals("WIFI网络连上", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uncaughtErrorShowsTheNoticeAndIsLogged() throws InterruptedException {
        // AppTest's static setup already called init, which is what makes CrashHandler the default
        // handler here.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // the handler hands the error on to the one installed before it; this one stands in for
        // the system's, which would end the process
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.set(e));
        // init runs again after the recording handler is set, so that handler is the one
        // CrashHandler hands the error on to.
        CrashHandler.getInstance().init(app);
        // External storage is reported mounted before the crash; the test then expects a log file
        // in AppConfig.crashDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Thread failing = new Thread(() -> {
            throw new IllegalStateException("测试异常");
        });
        failing.start();
        // The uncaught-exception handler runs on the failing thread before it ends, so join waits
        // for it too, up to 10 s.
        failing.join(10000);

        assertEquals("测试异常", handedOn.get().getMessage());
        assertEquals("很抱歉,程序出现异常,即将退出.", ShadowToast.getTextOfLatestToast());
        File[] logs = new File(AppConfig.crashDir).listFiles();
        assertTrue(logs != null && logs.length > 0);
    }
}
