/*
 * Shows one pair of texts at a time and cycles through two parallel lists on a timer, sliding the
 * whole view up from below at each change. setTextStillTime must run first, on a thread with a
 * Looper, because it creates the handler that startAutoScroll and stopAutoScroll use. Each start
 * message updates the texts, animates, and posts itself again after the still time. Clicks report
 * the index of the pair on show to the listener.
 */
package com.renvaza.hjhvh.widget.autoscrolltextview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvaza.hjhvh.R;

import java.util.ArrayList;

public class VerticalTextView extends LinearLayout {

    private Context mContext;
    private TextView mTextView1;
    private TextView mTextView2;

    private static final int STATE_PAUSE = 2;
    private static final int STATE_SCROLL = 3;
    /**
     * Only set by start and stop and read by isPause and isScroll; the handler loop does not check
     * it.
     */
    private int mScrollState = STATE_PAUSE;
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    private Handler handler;
    private ArrayList<String> text1List;
    private ArrayList<String> text2List;
    /**
     * Number of ticks so far minus one; -1 means nothing has been shown yet, and list indexes are
     * taken modulo each list's size.
     */
    private int currentId = -1;
    private boolean isShow = false;
    private OnItemClickListener itemClickListener;
    private View view;
    private int startY1;
    private int endY1;
    private int startY2;
    private int endY2;
    /**
     * Starting translationY, in pixels, of the slide-in animation.
     */
    private int offsetY = 100;
    public VerticalTextView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public interface OnItemClickListener {
        public void onItemClick(int pos);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        text1List = new ArrayList<String>();
        text2List = new ArrayList<String>();
        makeView();
    }


    private void setText(String text1, String text2){
        mTextView1.setText(text1);
        mTextView2.setText(text2);
    }

    public boolean isPause() {
        return mScrollState == STATE_PAUSE;
    }

    public boolean isScroll() {
        return mScrollState == STATE_SCROLL;
    }

    public View makeView() {
        // With attachToRoot true the inflater returns this layout itself, so the click listener
        // and the animation apply to the whole widget.
        view = LayoutInflater.from(mContext).inflate(R.layout.widget_auto_scroll_text, this,true);
        mTextView1 = (TextView)view.findViewById(R.id.tv_txt1);
        mTextView2= (TextView)view.findViewById(R.id.tv_txt2);
        view.setClickable(true);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null&&text1List.size()>0) {
                    if (currentId!=-1) {
                            // After seven ticks with three titles, currentId is 6 and the listener
                            // gets 0.
                            itemClickListener.onItemClick(currentId%text1List.size());
                    }
                }
            }
        });
        return view;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler!=null){
            // Drops queued ticks so the loop ends when the view leaves the window.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTextList(ArrayList<String> titles1,ArrayList<String> titles2) {
        text1List.clear();
        text1List.addAll(titles1);
        // Copies the contents rather than keeping the lists, and restarts the sequence so the next
        // tick shows each list's first entry.
        currentId = -1;
        text2List.clear();
        text2List.addAll(titles2);
        currentId = -1;
    }


    public void setTextStillTime(final long time) {
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (text1List.size() > 0&&text2List.size()>0) {
                            currentId++;
                            // The lists may differ in length: with currentId 4, a list of 2 gives
                            // index 0 and a list of 3 gives index 1.
                            String text2 = text2List.get(currentId % text2List.size());
                            String text1 = text1List.get(currentId % text1List.size());
                            setText(text1,text2);
                        }
                        startY2 = offsetY;
                        endY2 = 0;

                        // Runs even when either list is empty, leaving the texts unchanged.
                        ObjectAnimator.ofFloat(view,"translationY",startY2,endY2).setDuration(300).start();

                        // Each handled start message posts the next, so every start sent begins
                        // its own chain until a stop removes the queued messages.
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL,time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
            }
        };
    }

    public void startAutoScroll() {
        mScrollState = STATE_SCROLL;
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    public void stopAutoScroll() {
        mScrollState = STATE_PAUSE;
        // Handled now, not queued, so a start sent right after it is not dropped.
        handler.dispatchMessage(handler.obtainMessage(FLAG_STOP_AUTO_SCROLL));
    }
}
