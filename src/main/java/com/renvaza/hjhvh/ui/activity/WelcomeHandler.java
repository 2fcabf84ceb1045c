/*
 * Ends the splash on a what-0 message. It opens the login screen when no user is logged in and the
 * main screen otherwise, applies the enter/exit transition and finishes the welcome activity so
 * back does not return to it.
 */
package com.renvaza.hjhvh.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.renvaza.hjhvh.R;

class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            if (!activity.preferences.isLoggedIn()) {
                LoginActivity.launch(activity.context);
            } else {
                MainActivity.start(activity.context);
            }
            activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            activity.finish();
        }
    }
}
