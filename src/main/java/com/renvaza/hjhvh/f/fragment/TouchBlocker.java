/*
 * Consumes every touch on its view while the owner is refreshing, and lets touches through the
 * rest of the time.
 */
package com.renvaza.hjhvh.f.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 刷新时屏蔽触摸
 */
class TouchBlocker implements View.OnTouchListener {
    final MachineListFragment owner;

    TouchBlocker(final MachineListFragment base) {
        owner = base;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return (owner.refreshing);
    }
}
