/*
 * Touch listener that consumes every touch while the activity's isLoading flag is set, by
 * returning true, so the view ignores input until the request finishes; at other times touches
 * pass through.
 */
package com.renvaza.hjhvh.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class LoadingTouchBlocker implements View.OnTouchListener {
    final MessageTypeListActivity activity;

    LoadingTouchBlocker(MessageTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.isLoading;
    }
}
