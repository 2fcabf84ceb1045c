/*
 * Checks launch with no saved user: the welcome screen finishes after its update check and splash
 * delay and starts the login screen.
 */
package com.renvaza.hjhvh.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.ui.activity.LoginActivity;
import com.renvaza.hjhvh.ui.activity.WelcomeActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherWithNoSavedUserGoesOnToLogin() {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        // the update check answers "latest", then the splash waits 3 s
        waitFor(() -> !shadowOf(welcome.getMainLooper()).getNextScheduledTaskTime().isZero());
        advance(3);
        assertTrue(welcome.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
