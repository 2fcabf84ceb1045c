/*
 * A Scroller whose scroll durations are multiplied by a settable factor, so page changes animate
 * slower or faster than requested.
 */
package com.renvaza.hjhvh.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ViewPagerScroller extends Scroller {

    private float mScrollFactor = 1;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(float scrollFactor) {
        mScrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // With factor 3, a 250 ms request runs 750 ms; the product is truncated to whole
        // milliseconds.
        super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
    }

}
