/*
 * Retry button listener that posts message 3 to LoginActivity's handler, which calls attemptLogin
 * when it handles that message.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.DialogInterface;

class LoginRetryClickListener implements DialogInterface.OnClickListener {
    final LoginHandler handler;

    LoginRetryClickListener(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Posting the message, not calling attemptLogin directly, runs the login as a separate
        // message after the click has been handled.
        handler.activity.handler.sendEmptyMessage(3);
    }
}
