package com.renvaza.hjhvh.lease;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.ui.activity.MainActivity;

import app.util.PrefsStore;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The profile tab's screens as a logged-in person reaches them, and a few helpers to drive them.
 * A tall screen, so every row of a list is laid out without scrolling.
 */
@Config(qualifiers = "h1600dp")
abstract class ProfileAppTest extends AppTest {

    /** User 1 saved as login does, the main screen, the profile tab. */
    protected MainActivity profile() {
        new PrefsStore(app).saveUser("13800138000", 1, "张经理", "华建租赁", "1", "华建设备租赁有限公司",
                "zhang@huajian.example", "", "");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_fourth).performClick();
        idle();
        return main;
    }

    /** The profile row with the given id tapped, and the screen it opens. */
    protected Activity fromProfile(int row) {
        MainActivity main = profile();
        main.findViewById(row).performClick();
        return next(main);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity) {
        idle();
        return screenText(activity.getWindow().getDecorView());
    }

    /** Taps the row (the nearest clickable view) that shows exactly this text. */
    protected static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in:\n" + text(activity));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The view of the given id in the same row as the text. */
    protected static View inRow(Activity activity, String text, int id) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A form POST to the backend stand-in, for setting up or undoing state the test needs. */
    protected static String post(String path, String... form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().getBaseUrl() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
