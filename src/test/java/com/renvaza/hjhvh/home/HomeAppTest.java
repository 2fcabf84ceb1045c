package com.renvaza.hjhvh.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.ui.activity.MainActivity;
import com.renvaza.hjhvh.ui.activity.VehicleInfoActivity;


import org.junit.Before;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The home issue's tests: a user logged in (as LoginActivity saves one) with the network up. */
abstract class HomeAppTest extends AppTest {

    @Before
    public void loggedInAndOnline() {
        logIn();
        network(true);
    }

    /** What the system broadcasts when the connection comes or goes (HomeFragment reads it). */
    void network(boolean up) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        if (!up) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !up));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity on its home tab, the dashboard loaded. */
    MainActivity openMain() {
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> text(main, R.id.tv_info_title).length() > 0);
        return main;
    }

    /** The VIN of the VehicleInfoActivity the screen asked for last (that screen is another issue's). */
    static String vehicleOpened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VehicleInfoActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("key_intent_id");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger drawn down the view (pull to refresh) or up it (scroll). */
    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pull to refresh: the drag starts the spinner; the call SwipeRefreshLayout makes when the
     * spinner's animation ends (Robolectric draws no frames, so it never ends) is made here.
     */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        drag(layout, 50, 900);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The reply body of one of the backend's GET endpoints, e.g. ("url_message", "userId=2"). */
    String server(int path, String query) throws Exception {
        try (InputStream in = new URL(backend().getBaseUrl() + "/" + app.getString(path) + "?" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
