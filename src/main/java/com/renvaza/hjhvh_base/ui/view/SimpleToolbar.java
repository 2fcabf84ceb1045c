/*
 * Toolbar whose three title views come from its own inflated children: onFinishInflate looks them
 * up by id, and each setter then writes to one of those views. The setters therefore need
 * inflation to have finished first. A toolbar made with a constructor alone never runs
 * onFinishInflate, so its fields stay null.
 */
package com.renvaza.hjhvh_base.ui.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renvaza.hjhvh.R;

/**
 * 标题栏：左侧返回、中间标题、右侧标题（默认隐藏），子视图见 layout/include_simple_toolbar
 */
public class SimpleToolbar extends Toolbar {
    private TextView mTxtLeftTitle;
    private TextView mTxtMainTitle;
    private TextView mTxtRightTitle;

    public SimpleToolbar(Context context) {
        super(context);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById searches only this toolbar's own children, so these ids must be inside the
        // toolbar's layout.
        mTxtLeftTitle = findViewById(R.id.txt_left_title);
        mTxtMainTitle = findViewById(R.id.txt_main_title);
        mTxtRightTitle = findViewById(R.id.txt_right_title);
    }

    public void setMainTitle(String text) {
        mTxtMainTitle.setText(text);
    }

    public void setLeftTitleClickListener(View.OnClickListener listener) {
        mTxtLeftTitle.setOnClickListener(listener);
    }

    public void setRightTitleClickListener(View.OnClickListener listener) {
        mTxtRightTitle.setOnClickListener(listener);
    }

    public void setRightTitleText(String text) {
        // Setting text here, or a drawable below, also makes the right title visible, so callers
        // need no separate setRightTitleVisible(true).
        mTxtRightTitle.setVisibility(View.VISIBLE);
        mTxtRightTitle.setText(text);
    }

    public void setRightTitleDrawable(int resId) {
        mTxtRightTitle.setVisibility(View.VISIBLE);
        // The drawable goes on the text's left, and the zeros leave the top, right and bottom
        // sides empty.
        mTxtRightTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightTitleVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden right title takes no room in the bar.
        mTxtRightTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
