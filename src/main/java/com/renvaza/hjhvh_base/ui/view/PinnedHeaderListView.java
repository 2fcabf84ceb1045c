/*
 * ListView that draws section headers over its rows, each pinned at the top (TOP), placed at some
 * offset (VISIBLE) or drawn through an alpha layer (FADING), with short slide animations. Each
 * onScroll rebinds header views from the SectionAdapter, sets a new animation deadline and passes
 * the list to the adapter, so header state can be set through pinSection, unpinSection and
 * setSectionPinned. dispatchDraw clips the rows to the band between the top headers and the
 * highest VISIBLE header, then draws the headers above the rows, and keeps invalidating while any
 * header animates. The list is its own scroll and selection listener and forwards both to the
 * caller's listeners. While the list is idle, it consumes touches that land on a header.
 */
package com.renvaza.hjhvh_base.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.v7.widget.ViewUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

@SuppressLint("RestrictedApi")
public class PinnedHeaderListView extends SmoothSelectListView
        implements AbsListView.OnScrollListener, AdapterView.OnItemSelectedListener {

    /**
     * Header modes stored in SectionState.state: TOP and FADING headers raise the clip top,
     * VISIBLE headers lower the clip bottom, and FADING headers are drawn through an alpha layer.
     */
    private static final int TOP = 0;
    private static final int VISIBLE = 1;
    private static final int FADING = 2;

    /**
     * Slide length in milliseconds; onScroll sets scrollDeadline this far ahead, and drawHeader
     * divides by it when interpolating.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 20;

    /**
     * Adapter interface.  The list adapter must implement this interface.
     */
    public interface SectionAdapter {

        /**
         * Returns the header view of a section.
         */
        View getSectionView(int position, View convertView, ViewGroup parent);

        /**
         * @return count of headers
         */
        int getSectionCount();

        /**
         * get first position of section
         */
        int getSectionForPosition(int position);

        /**
         * Set the pinned section list view
         */
        void setListView(PinnedHeaderListView listView);
    }

    /**
     * Adapter cast in setAdapter; while it is null, onScroll skips header setup and
     * smoothScrollToSection returns false.
     */
    private SectionAdapter adapter;

    /**
     * Caller's listener. This view stays registered with the superclass and forwards each scroll
     * callback here.
     */
    private OnScrollListener outerScrollListener;

    /**
     * Caller's selection listener, which receives both callbacks after this view has adjusted the
     * selection.
     */
    private OnItemSelectedListener outerItemSelectedListener;

    /**
     * Header states indexed by section. onScroll grows this array but never shrinks it, so only
     * the first sectionCount entries are live.
     */
    private SectionState[] sections;

    /**
     * Section count taken from the adapter at the last onScroll; it is 0 before that, so the draw
     * and touch loops see no headers.
     */
    private int sectionCount;

    /**
     * Width between the side paddings, set in onLayout; headers without a fixed width are measured
     * to exactly this width.
     */
    private int headerWidth;

    /**
     * Start-side padding, set in onLayout; drawHeader uses it as the header x, mirrored in RTL.
     */
    private int headerLeft;

    /**
     * Reused for the row clip in dispatchDraw and for the fading layer bounds, so no rect is
     * allocated per frame.
     */
    private RectF clipRect = new RectF();

    /**
     * Last value from onScrollStateChanged; header touches are intercepted only while this is
     * SCROLL_STATE_IDLE.
     */
    private int scrollState;

    // true if at least one header is animating
    private boolean hasAnimatingSection;

    /**
     * End time given to any animation that pinSection or unpinSection starts or retargets before
     * the next onScroll.
     */
    private long scrollDeadline;

    private boolean scrollToSectionOnHeaderTouch = false;

    /**
     * Set by onInterceptTouchEvent when a header is hit; onTouchEvent then consumes the rest of
     * that touch.
     */
    private boolean touchedHeader = false;

    /**
     * Divisor in drawHeader's interpolation and the offset onScroll adds to the current time for
     * scrollDeadline.
     */
    private int animationDuration = DEFAULT_ANIMATION_DURATION;

    /**
     * State of each section header.
     */
    private static final class SectionState {

        /**
         * View of section header.
         */
        View view;

        /**
         * true if visible.
         */
        boolean visible;

        /**
         * Y position at the list on the display.
         */
        int offsetY;

        /**
         * TOP | VISIBLE | FADING
         */
        int state;

        /**
         * height of header view
         */
        int height;

        /**
         * true while the header is animating.
         */
        boolean animating;

        /**
         * fade in or fade out
         */
        boolean fadingIn;

        /**
         * clock time at which the animation ends
         */
        long animationEndTime;

        /**
         * start Y of animation
         */
        int startOffsetY;

        /**
         * target Y of animation
         */
        int targetOffsetY;

        /**
         * alpha value applied if state is FADING
         */
        int alpha;
    }

    public PinnedHeaderListView(Context context) {
        this(context, null, android.R.attr.listViewStyle);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    /**
     * Registers through super directly. Going through the overrides would store this view as its
     * own outer listener, and each callback would then be forwarded back to itself.
     */
    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
        super.setOnItemSelectedListener(this);
    }

    /**
     * Recomputes hasAnimatingSection and, if any header still animates, invalidates so
     * dispatchDraw runs again. dispatchDraw calls this at its end, which keeps redrawing until
     * every animation passes its deadline.
     */
    private void updateAnimating() {
        hasAnimatingSection = false;

        for (int i = 0; i < sectionCount; ++i) {
            if (sections[i].animating) {
                hasAnimatingSection = true;
                invalidate();
                break;
            }
        }
    }

    private void drawHeader(Canvas canvas, SectionState state, long currentTime) {
        if (state.animating) {
            // dt is the time left until animationEndTime. E.g. 5 ms left of 20, start 100,
            // target 0 gives offsetY 0 + 100*5/20 = 25.
            int dt = (int) (state.animationEndTime - currentTime);

            // Once the deadline has passed, the header snaps to its target; a fade-out (fadingIn
            // false) becomes invisible here.
            if (dt <= 0) {
                state.offsetY = state.targetOffsetY;
                state.visible = state.fadingIn;
                state.animating = false;
            } else {
                state.offsetY = state.targetOffsetY
                        + (state.startOffsetY - state.targetOffsetY) * dt
                        / animationDuration;
            }
        }

        final View view = state.view;
        if (state.visible) {
            int saveCount = canvas.save();
            // Headers are drawn headerLeft from the start edge; in RTL the x is mirrored from the
            // right, so a 400 px header in a 480 px list with headerLeft 16 is drawn at x 64.
            canvas.translate(ViewUtils.isLayoutRtl(this) ? getWidth() - headerLeft - view.getWidth() : headerLeft, state.offsetY);

            // FADING headers draw into an offscreen layer with state.alpha (0 to 255) applied;
            // restoreToCount also pops this layer.
            if (state.state == FADING) {
                clipRect.set(0, 0, view.getWidth(), view.getHeight());
                canvas.saveLayerAlpha(clipRect, state.alpha, Canvas.ALL_SAVE_FLAG);
            }

            view.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Measures and lays out the header only when it requests layout, and stores the result in
     * SectionState.height. A positive fixed width or height is used exactly; otherwise the width
     * is headerWidth and the height is unspecified, so the header takes its natural height. For
     * example, a MATCH_PARENT header in a 480 px list with 16 px padding on each side gets exactly
     * 448 px.
     */
    private void measureSection(int index) {
        View view = sections[index].view;
        if (view.isLayoutRequested()) {
            int widthMeasureSpec;
            int heightMeasureSpec;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null && layoutParams.width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(layoutParams.width,
                        MeasureSpec.EXACTLY);
            } else {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(headerWidth,
                        MeasureSpec.EXACTLY);
            }
            if (layoutParams != null && layoutParams.height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(layoutParams.height,
                        MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            view.measure(widthMeasureSpec, heightMeasureSpec);
            int height = view.getMeasuredHeight();
            sections[index].height = height;
            view.layout(0, 0, view.getMeasuredWidth(), height);
        }
    }

    /**
     * Scrolls so the section's first row sits just below the visible headers of earlier sections,
     * for example offset 70 when sections 0 and 1 are visible with heights 40 and 30. The target
     * is the adapter's position for the section index, shifted past list header views. Returns
     * false if there is no adapter or the adapter answers -1.
     */
    private boolean smoothScrollToSection(int index) {
        if (adapter == null) {
            return false;
        }
        int position = adapter.getSectionForPosition(index);
        if (position == -1) {
            return false;
        }
        int offset = 0;
        for (int i = 0; i < index; i++) {
            SectionState state = sections[i];
            if (state.visible) {
                offset += state.height;
            }
        }

        smoothScrollToPositionFromTop(position + getHeaderViewsCount(), offset, 100);
        return true;
    }

    /**
     * Measures first so a header that needs layout reports a fresh size; the height returned is
     * the one set by measureSection's layout call.
     */
    public int getSectionHeight(int index) {
        measureSection(index);
        return sections[index].view.getHeight();
    }

    /**
     * Marks the header VISIBLE at offsetY. A header that is already animating keeps animating from
     * its current offset toward the new target with the new deadline. With animate set and a
     * header that moved or was hidden, a slide starts; a hidden header starts one header height
     * below the target, for example at 240 for target 200 and height 40. Otherwise the header
     * jumps there and returns before targetOffsetY is set.
     */
    public void pinSection(int index, int offsetY, boolean animate) {
        measureSection(index);
        SectionState state = sections[index];

        state.state = VISIBLE;

        if (state.animating) {
            state.animationEndTime = scrollDeadline;
            state.startOffsetY = state.offsetY;
        } else if (animate && (state.offsetY != offsetY || !state.visible)) {
            if (state.visible) {
                state.startOffsetY = state.offsetY;
            } else {
                state.visible = true;
                state.startOffsetY = offsetY + state.height;
            }
            state.animating = true;
            state.fadingIn = true;
            state.animationEndTime = scrollDeadline;
        } else {
            state.visible = true;
            state.offsetY = offsetY;
            return;
        }

        state.targetOffsetY = offsetY;
    }

    /**
     * Hides the header, sliding it out when asked. It is hidden at once if it is not visible, not
     * in VISIBLE state, or if no animation is requested and none is running. A header that is
     * already animating keeps its target and turns into a fade-out from its current offset with
     * the new deadline.
     */
    public void unpinSection(int index, boolean animate) {
        SectionState state = sections[index];
        if (!state.visible || (!animate && !state.animating) || state.state != VISIBLE) {
            state.visible = false;
            return;
        }

        state.startOffsetY = state.offsetY;
        if (!state.animating) {
            state.visible = true;
            // The target is one header height past getBottom(); when the slide ends, drawHeader
            // sets visible to false because fadingIn is false.
            state.targetOffsetY = getBottom() + state.height;
        }

        state.animating = true;
        state.animationEndTime = scrollDeadline;
        state.fadingIn = false;
    }

    /**
     * Returns the adapter position of the row under y = start just inside the left padding. It
     * moves up one pixel at a time while y stays above 0, so y = 1 is the last point tried, and it
     * returns 0 if no row is found.
     */
    public int findSectionPosition(int start) {
        do {
            int index = pointToPosition(getPaddingLeft() + 1, start);
            if (index != INVALID_POSITION) {
                return index;
            }
        } while (--start > 0);

        return 0;
    }

    /**
     * Places the header as TOP at offsetY at once and cancels any running animation.
     */
    public void setSectionPinned(int index, int offsetY, boolean animate) {
        measureSection(index);
        SectionState state = sections[index];
        state.visible = true;
        state.offsetY = offsetY;
        state.state = TOP;
        state.animating = false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // now stays 0 unless the last updateAnimating found an animating header.
        final long now = hasAnimatingSection ? System.currentTimeMillis() : 0;
        int bottom = getBottom();
        int top = 0;
        boolean clip = false;
        // Finds the clip band: the bottom drops to the highest VISIBLE header's offset, and the
        // top rises to the lowest edge of any TOP or FADING header. For example, a TOP header at 0
        // with height 40 and a VISIBLE header at 300 give a band from 40 to 300.
        for (int i = 0; i < sectionCount; ++i) {
            SectionState state = sections[i];
            if (state.visible) {
                if (state.state == VISIBLE && state.offsetY < bottom) {
                    bottom = state.offsetY;
                } else if (state.state == TOP || state.state == FADING) {
                    int newTop = state.offsetY + state.height;
                    if (newTop > top) {
                        top = newTop;
                    }
                }
                clip = true;
            }
        }

        if (clip) {
            // Paired with the restore below, so the header drawing afterward is not clipped to the
            // row band.
            canvas.save();
            // Rows are drawn only between the TOP headers and the highest VISIBLE header.
            clipRect.set(0, top, getWidth(), bottom);
            canvas.clipRect(clipRect);
        }

        super.dispatchDraw(canvas);
        if (clip) {
            canvas.restore();
            // While the list shows its first row, section 0's header is never drawn above the
            // first child's top; this only ever moves it down.
            if (sectionCount > 0 && getFirstVisiblePosition() == 0) {
                View c = getChildAt(0);
                SectionState state = sections[0];
                if (state != null) {
                    int t = c != null ? c.getTop() : 0;
                    state.offsetY = Math.max(state.offsetY, t);
                }
            }

            // Headers are drawn after the rows, last section first, so lower-index headers paint
            // over higher ones.
            for (int i = sectionCount; --i >= 0; ) {
                SectionState state = sections[i];
                if (state.visible
                        && (state.state == TOP || state.state == FADING || state.state == VISIBLE)) {
                    drawHeader(canvas, state, now);
                }
            }
        }

        // Runs after drawing, so headers that finished during this frame stop the redraw loop.
        updateAnimating();
    }

    /**
     * Suppresses the top fading edge whenever sections exist; otherwise the superclass value is
     * used.
     */
    @Override
    protected float getTopFadingEdgeStrength() {
        return sectionCount > 0 ? 0 : super.getTopFadingEdgeStrength();
    }

    /**
     * Returns the bottom edge of the highest-index visible TOP header, for example 48 for a header
     * at offset 0 with height 48, or 0 if no header is pinned TOP.
     */
    public int getTotalTopPinnedHeaderHeight() {
        for (int i = sectionCount; --i >= 0; ) {
            SectionState state = sections[i];
            if (state.visible && state.state == TOP) {
                return state.height + state.offsetY;
            }
        }

        return 0;
    }

    /**
     * Clears touchedHeader on every event and lets the list intercept first. While idle, it
     * hit-tests visible headers from last to first: a point within a header's vertical band and
     * between padding-left and padding-left plus the header width counts as a hit. On ACTION_DOWN
     * with scrollToSectionOnHeaderTouch set, the result comes from smoothScrollToSection.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchedHeader = false;
        if (super.onInterceptTouchEvent(ev)) {
            return true;
        }

        if (scrollState == SCROLL_STATE_IDLE) {
            int y = (int) ev.getY();
            int x = (int) ev.getX();
            for (int i = sectionCount; --i >= 0; ) {
                SectionState state = sections[i];
                int left = getPaddingLeft();
                if (!state.visible || state.offsetY > y || state.offsetY + state.height <= y
                        || x < left || left + state.view.getWidth() < x) {
                    continue;
                }
                touchedHeader = true;

                if (scrollToSectionOnHeaderTouch && ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return smoothScrollToSection(i);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Keeps the selected row between the last TOP header before the first VISIBLE header and that
     * VISIBLE header. A row above the top is moved to start at the top, and a row past the bottom
     * is raised to end at the bottom. For example, with top 40, bottom 300 and a 50 px row at 280,
     * setSelectionFromTop(position, 250) is called. The event is then forwarded.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        int top = 0;
        int bottom = getHeight();
        for (int i = 0; i < sectionCount; ++i) {
            SectionState state = sections[i];
            if (!state.visible) {
                continue;
            }
            if (state.state == TOP) {
                top = state.offsetY + state.height;
            } else if (state.state == VISIBLE) {
                bottom = state.offsetY;
                break;
            }
        }

        View selectedView = getSelectedView();
        if (selectedView != null) {
            if (selectedView.getTop() < top) {
                setSelectionFromTop(position, top);
            } else if (selectedView.getBottom() > bottom) {
                setSelectionFromTop(position, bottom - selectedView.getHeight());
            }
        }

        if (outerItemSelectedListener != null) {
            outerItemSelectedListener.onItemSelected(parent, view, position, id);
        }
    }

    /**
     * Sets the header start offset and width from the paddings, mirrored in RTL. For example,
     * width 480 with LTR paddings 16 and 24 gives headerLeft 16 and headerWidth 440.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        headerLeft = (ViewUtils.isLayoutRtl(this)) ? getPaddingRight()
                : getPaddingLeft();
        headerWidth = r - l - headerLeft - ((ViewUtils.isLayoutRtl(this)) ? getPaddingLeft() : getPaddingRight());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (outerItemSelectedListener != null) {
            outerItemSelectedListener.onNothingSelected(parent);
        }
    }

    /**
     * Refreshes headers on every scroll callback: it resyncs sectionCount, lets the adapter rebind
     * each header view, resets scrollDeadline, passes the list to the adapter and rechecks
     * animations, then forwards the callback.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (adapter != null) {
            int newSectionCount = adapter.getSectionCount();
            if (newSectionCount != sectionCount) {
                sectionCount = newSectionCount;

                // The array only grows; when the count drops, entries past sectionCount are kept
                // for reuse if it rises again.
                if (sections == null) {
                    sections = new SectionState[sectionCount];
                } else if (sections.length < sectionCount) {
                    SectionState[] newSections = new SectionState[sectionCount];
                    System.arraycopy(sections, 0, newSections, 0,
                            sections.length);
                    sections = newSections;
                }
            }
            for (int i = 0; i < sectionCount; ++i) {
                if (sections[i] == null) {
                    sections[i] = new SectionState();
                }

                // Passing the previous view as convertView lets the adapter reuse it instead of
                // inflating a new one.
                sections[i].view = adapter.getSectionView(i, sections[i].view,
                        this);
            }
            // Animations started or retargeted after this point end within animationDuration of
            // this scroll.
            scrollDeadline = System.currentTimeMillis() + animationDuration;

            adapter.setListView(this);

            updateAnimating();
        }

        if (outerScrollListener != null) {
            outerScrollListener.onScroll(this, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stored for onInterceptTouchEvent's idle check before forwarding.
        this.scrollState = scrollState;
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(this, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A touch that onInterceptTouchEvent took for a header stays with the header.
        return touchedHeader || super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The cast requires the adapter to implement SectionAdapter; any other adapter throws
        // ClassCastException, while null passes through.
        this.adapter = (SectionAdapter) adapter;

        super.setAdapter(adapter);
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // Keeps the caller's listener and re-registers this view with super, so callbacks keep
        // passing through this class first.
        outerItemSelectedListener = listener;
        super.setOnItemSelectedListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Same pattern as for selection: the caller's listener is stored and only receives
        // callbacks this class forwards.
        outerScrollListener = l;
        super.setOnScrollListener(this);
    }

    /**
     * If set to true then sections will be scrolled to on touch of their
     * header.
     */
    public void setScrollToSectionOnHeaderTouch(boolean scrollToSectionOnHeaderTouch) {
        this.scrollToSectionOnHeaderTouch = scrollToSectionOnHeaderTouch;
    }
}
