package com.renvaza.hjhvh;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.stub.BackendServer;

import app.crash.CrashHandler;
import app.network.RequestManager;
import app.util.AppConfig;
import app.util.PrefsStore;

import com.renvaza.hjhvh.db.DbManager;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: one backend stand-in (with its MQTT broker) for the whole run, the app
 * pointed at it through its server setting, and helpers to wait for replies and read screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static BackendServer backend;

    static {
        try {
            backend = BackendServer.start(0, 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(MyApp.SERVER_URL_SETTING, backend.getBaseUrl());
        // the app's crash handler hands on to this one, so a crash fails a test, not the whole run
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
    }

    protected Application app;

    @Before
    public void grantPermissions() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // the first test's app may have read its server setting before this class was loaded
        AppConfig.serverUrl = backend.getBaseUrl();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // what a device has and Robolectric leaves unset: its id, and Paho's service bound on request
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.setupService(MqttService.class).onBind(new Intent()));
        // what a device sends the app's connectivity receiver when it registers
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI));
        shadowOf(Looper.getMainLooper()).idle();
        // FileProvider keeps the storage roots it first saw; each test has storage of its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Each test gets a fresh app; its database must not outlive it. */
    @After
    public void closeDatabase() {
        // a reply still on its way belongs to this test's screens, not to the next test's
        RequestManager.getInstance(app).getRequestQueue().cancelAll(request -> true);
        if (DbManager.getInstance() != null) {
            DbManager.getInstance().close();
        }
    }

    /** Seed user 13900139000 (id 2) saved as LoginActivity saves one, on this device. */
    protected void logIn() {
        new PrefsStore(app).saveUser("13900139000", 2, "李调度", "华建租赁", "1", "华建设备租赁有限公司",
                "li@huajian.example", "ak", "robolectric-device");
    }

    protected static BackendServer backend() {
        return backend;
    }

    /** Runs the main looper until the condition holds: server replies arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees on the screen, top to bottom. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append('[').append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
