package com.renvaza.hjhvh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Field;

/**
 * Banner pager that turns to the next page every timeInterval ms, going back to the first page
 * after the last, and draws one dot per page above its bottom edge. Touching it pauses the turning
 * until the finger is lifted.
 */
public class QuickAutoScrollViewPager extends ViewPager {

    /**
     * Page turns are drawn this many times slower than ViewPager's own animation (200 ms for
     * one page becomes 400 ms).
     */
    private static final float SCROLL_FACTOR = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;

    private int timeInterval = 3000;
    private int indicatorBottomMargin;
    private boolean autoScrolling;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int next = getCurrentItem() + 1;
                // After the last page it jumps straight back to the first, without sliding
                // back across every page.
                if (next >= count) {
                    setCurrentItem(0, false);
                } else {
                    setCurrentItem(next, true);
                }
            }
            handler.postDelayed(this, timeInterval);
        }
    };

    public QuickAutoScrollViewPager(Context context) {
        this(context, null);
    }

    public QuickAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Util util = new Util(context);
        dotRadius = util.dp2px(3);
        dotSpacing = util.dp2px(12);
        slowDownScroller(context);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    /**
     * Swaps ViewPager's private scroller for a ViewPagerScroller. If the field cannot be reached
     * the default animation is kept.
     */
    private void slowDownScroller(Context context) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(context);
            scroller.setScrollDurationFactor(SCROLL_FACTOR);
            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setQuickAdapter(QuickScrollPagerAdapter adapter) {
        setAdapter(adapter);
        invalidate();
    }

    /**
     * Time in ms each page stays before the next one is shown.
     */
    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    /**
     * Distance in px between the dots and the bottom edge.
     */
    public void setIndicatorBottomMargin(int margin) {
        this.indicatorBottomMargin = margin;
        invalidate();
    }

    /**
     * Starts (or restarts) turning the pages.
     */
    public void autoScroll() {
        autoScrolling = true;
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, timeInterval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(nextPage);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (autoScrolling) {
                    handler.removeCallbacks(nextPage);
                    handler.postDelayed(nextPage, timeInterval);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        // The canvas scrolls with the pages, so the dots are placed from getScrollX().
        float cy = getHeight() - indicatorBottomMargin - dotRadius;
        float startX = getScrollX() + (getWidth() - (count - 1) * dotSpacing) / 2f;
        int current = getCurrentItem();
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(startX + i * dotSpacing, cy, dotRadius, dotPaint);
        }
    }
}
