package com.renvaza.hjhvh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renvaza.hjhvh.ui.activity.WelcomeActivity;

import org.junit.Test;

/**
 * The start command (see README): the backend stand-in and its broker come up, the launcher
 * activity runs under Robolectric, and each screen it reaches is printed. Not part of the test run.
 */
public class AppLauncher extends AppTest {

    @Test
    public void run() {
        System.out.println("backend stand-in: " + backend().getBaseUrl() + ", MQTT broker port " + backend().getMqttPort());
        Activity screen = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        print(screen);
        // the splash moves on 3 s after the update check has answered
        waitFor(() -> !shadowOf(screen.getMainLooper()).getNextScheduledTaskTime().isZero());
        advance(3);
        print(next(screen));
    }

    private static void print(Activity activity) {
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        System.out.print(screenText(activity.getWindow().getDecorView()));
    }
}
