/*
 * Shows settings: a logout button behind a confirm dialog, a link to the about screen, and a
 * do-not-disturb switch that sets JPush's silence time. The isHasLogout extra, true when absent,
 * decides whether the logout button appears. The switch starts checked when a disturb start hour
 * is stored. Turning it off removes the four stored times and resets the silence window. Turning
 * it on opens a dialog with two time fields, and its confirm goes to SilenceTimeClickListener.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import app.ui.BaseActivity;
import app.util.DialogUtils;
import app.util.PrefsStore;

import com.renvaza.hjhvh.MyApp;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;
import com.renvaza.hjhvh_base.view.ConfirmDialog;

public class SettingsActivity extends BaseActivity {

    Context context = this;
    /**
     * Read in bindViews and unboxed in initData, so bindViews must run first.
     */
    private Boolean hasLogout;
    private SimpleToolbar toolbar;
    private TextView aboutView;
    private Switch disturbSwitch;
    PrefsStore prefs;
    private Button logoutButton;
    ConfirmDialog logoutDialog;

    public static void start(final Context context, final Boolean isHasLogout) {
        context.startActivity(new Intent(context, SettingsActivity.class)
                .putExtra("isHasLogout", isHasLogout));
    }

    @Override
    protected void handleClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_my_logout:
                // The dialog is built on the first tap and reused after that.
                if (logoutDialog != null) {
                    logoutDialog.show();
                    return;
                }
                logoutDialog = new ConfirmDialog(context);
                logoutDialog.setMessage("确定退出登录吗~⊙﹏⊙");
                logoutDialog.setCancelText("继续逛逛");
                logoutDialog.setConfirmText("确定退出");
                logoutDialog.setCancelListener(new DismissClickListener(this));
                logoutDialog.setConfirmListener(new LogoutClickListener(this));
                logoutDialog.show();
                break;
            case R.id.txt_left_title:
                finish();
                break;
            case R.id.title_settings_about:
                AboutActivity.start(context);
                break;
        }
    }

    @Override
    protected void initData() {
        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setMainTitle(getString(R.string.title_my_settings));
        aboutView = findViewById(R.id.title_settings_about);
        disturbSwitch = findViewById(R.id.sw_do_not_disturb);
        logoutButton = findViewById(R.id.btn_my_logout);
        logoutButton.setVisibility(hasLogout ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindViews() {
        hasLogout = getIntent().getBooleanExtra("isHasLogout", true);
        setContentView(R.layout.activity_settings);
        MyApp.getInstance().addActivity(this);
        prefs = new PrefsStore(context);
    }

    @Override
    protected void loadData() {
        // -1 means no start hour is stored; any stored hour of 0 or more checks the switch.
        int disturbStartHour = prefs.getInt("disturb_start_hour", -1);
        disturbSwitch.setChecked(disturbStartHour >= 0);
    }

    @Override
    protected void setListeners() {
        toolbar.setLeftTitleClickListener(this);
        logoutButton.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        disturbSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a user press counts, so setChecked calls from code, such as the one in loadData
            // or the dialog's reset below, change no prefs.
            if (!buttonView.isPressed()) {
                return;
            }
            if (!isChecked) {
                prefs.remove("disturb_start_hour");
                prefs.remove("disturb_start_minute");
                prefs.remove("disturb_end_hour");
                prefs.remove("disturb_end_minute");
                // Sets the silence window to 00:00 to 00:01.
                JPushInterface.setSilenceTime(getApplicationContext(), 0, 0, 0, 1);
                return;
            }
            // Inflated without a parent; the dialog hosts it.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_disturb_time_select, null);
            TextView startTimeView = dialogView.findViewById(R.id.tv_start_time);
            // Each time field hands itself to showTimePicker.
            startTimeView.setOnClickListener((view) -> {
                DialogUtils.showTimePicker(context, (TextView) view);
            });
            TextView endTimeView = dialogView.findViewById(R.id.tv_end_time);
            endTimeView.setOnClickListener((view) -> {
                DialogUtils.showTimePicker(context, (TextView) view);
            });
            DialogUtils.showViewDialog(context, "选择免打扰的时间段", new SilenceTimeClickListener(this, startTimeView, endTimeView),
                    dialog -> {
                        // Unchecks the switch; since that is not a press, the guard above returns
                        // at once and the stored times stay.
                        buttonView.setChecked(false);
                    }, dialogView);
        });
    }
}
