/*
 * Touch listener that keeps DailyBriefActivity's scroll view from taking over drags on the view it
 * is attached to.
 */
package com.renvaza.hjhvh.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class DailyBriefTouchListener implements View.OnTouchListener {
    final DailyBriefActivity activity;

    DailyBriefTouchListener(DailyBriefActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // On each move the scroll view is asked not to intercept, so the child keeps
                // getting the rest of the drag.
                activity.scrollView.requestDisallowInterceptTouchEvent(true);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
