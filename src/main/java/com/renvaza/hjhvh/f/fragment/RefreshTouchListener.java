/*
 * Tracks each touch gesture through fields shared with HomeFragment. ACTION_DOWN records the start
 * point, ACTION_MOVE compares the horizontal and vertical distance from it, and ACTION_UP or
 * ACTION_CANCEL turns refreshing back on.
 */
package com.renvaza.hjhvh.f.fragment;

import android.view.MotionEvent;
import android.view.View;

// disables pull-to-refresh while the user drags more horizontally than vertically
class RefreshTouchListener implements View.OnTouchListener  {

    final HomeFragment owner;

    RefreshTouchListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // startX and startY store the down position for the move check.
                owner.startX = event.getX();
                owner.startY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:

                float y = event.getY(), x = event.getX();

                // Example: a move 30 px sideways and 10 px down turns refresh off for the rest of
                // the gesture.
                if(Math.abs(x - owner.startX) > Math.abs(y - owner.startY)) {
                    owner.refreshLayout.setEnabled(false);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Turns refresh back on so the next gesture starts with pull-to-refresh allowed.
                owner.refreshLayout.setEnabled(true);
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
