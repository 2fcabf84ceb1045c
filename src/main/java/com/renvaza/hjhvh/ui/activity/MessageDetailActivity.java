/*
 * Detail screen for one push message: start puts the message in the "msgData" extra, bindViews
 * sets the layout and reads the message back, and initData fills the toolbar title, six text lines
 * and the time from it. initData relies on bindViews having run first, for both the views and the
 * message, which it uses without a null check. Clicking the toolbar's left title finishes the
 * screen.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.notification.bean.NewBaseMessage;
import com.renvaza.hjhvh.notification.bean.TextMessage;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;

public class MessageDetailActivity extends BaseActivity {

    /**
     * Adds no task flags, so the caller's context must be able to start activities directly.
     */
    public static void start(Context context, NewBaseMessage message) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("msgData", message);
        context.startActivity(intent);
    }

    @Override
    protected void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_left_title) {
            finish();
        }
    }

    private SimpleToolbar toolbar;
    private TextView str1View, str2View, str3View, str4View,
            str5View, str6View, timeView;
    private NewBaseMessage message;

    @Override
    protected void initData() {
        toolbar = findViewById(R.id.simple_toolbar);
        // Replaced a few steps below by the message's own title when it has one.
        toolbar.setMainTitle(getString(R.string.summary_title_message));

        str1View = findViewById(R.id.tv_str1);
        str2View = findViewById(R.id.tv_str2);
        str3View = findViewById(R.id.tv_str3);
        str4View = findViewById(R.id.tv_str4);
        str5View = findViewById(R.id.tv_str5);
        str6View = findViewById(R.id.tv_str6);
        timeView = findViewById(R.id.tv_time);
        TextMessage msgContent = message.getMsgContent();
        // Falls back to a fixed literal title when the message title is empty.
        toolbar.setMainTitle(FileUtils.isNotEmpty(message.getMsgTitle())? message.getMsgTitle() : "详细详情");
        // Each of the six lines shows empty text when its value is empty, rather than leaving the
        // view's layout text.
        str1View.setText(FileUtils.isNotEmpty(msgContent.getStr1())? msgContent.getStr1(): "");
        str2View.setText(FileUtils.isNotEmpty(msgContent.getStr2())? msgContent.getStr2(): "");
        str3View.setText(FileUtils.isNotEmpty(msgContent.getStr3())? msgContent.getStr3(): "");
        str4View.setText(FileUtils.isNotEmpty(msgContent.getStr4())? msgContent.getStr4(): "");
        str5View.setText(FileUtils.isNotEmpty(msgContent.getStr5())? msgContent.getStr5(): "");
        str6View.setText(FileUtils.isNotEmpty(msgContent.getStr6())? msgContent.getStr6(): "");

        // Shows getRksj() as the time, or nothing when it is empty.
        timeView.setText(FileUtils.isNotEmpty(message.getRksj())? message.getRksj() : "");

    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_message_detail);

        Intent intent = getIntent();
        // Read here because initData needs it right after.
        message = (NewBaseMessage) intent.getSerializableExtra("msgData");

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        // The left-title click returns to handleClick, which finishes the screen.
        toolbar.setLeftTitleClickListener(this);
    }
}
