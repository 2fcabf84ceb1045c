/*
 * ListView that, after a layout pass, brings a pending position into view about a third of the
 * height from the top. Without smoothScroll it jumps there; with smoothScroll it first jumps near
 * the target and then scrolls smoothly the rest of the way.
 */
package com.renvaza.hjhvh_base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SmoothSelectListView extends ListView {

    private int pendingSelection = INVALID_POSITION;

    private boolean smoothScroll;


    public SmoothSelectListView(Context context) {
        super(context);
    }

    public SmoothSelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothSelectListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (pendingSelection == INVALID_POSITION) {
            return;
        }
        int position = pendingSelection;
        // Cleared before any further layout is triggered, so the layout passes caused below do not
        // repeat the work.
        pendingSelection = INVALID_POSITION;

        // first skips the top visible row, so a position in that row still counts as out of view.
        int first = getFirstVisiblePosition() + 1;
        int last = getLastVisiblePosition();
        if (position >= first && position <= last) {
            return;
        }

        final float padding = 0.33f;
        int top = (int) (getHeight() * padding);
        if (!smoothScroll) {
            setSelectionFromTop(position, top);
            super.layoutChildren();
            return;
        }
        // The list first jumps to within twice the visible span of the target, which limits how
        // far the smooth scroll travels. For example, with first 11, last 20 and target 50, length
        // is 18, the list jumps to 32 and then scrolls to 50.
        int perLength = 2;
        int length = (last - first) * perLength;
        if (position < first) {
            int p = position + length;
            if (p >= getCount()) {
                p = getCount() - 1;
            }
            if (p < first) {
                setSelection(p);
                super.layoutChildren();
            }
        } else {
            int p = position - length;
            if (p < 0) {
                p = 0;
            }
            if (p > last) {
                setSelection(p);
                super.layoutChildren();
            }
        }
        smoothScrollToPositionFromTop(position, top);
    }

}
