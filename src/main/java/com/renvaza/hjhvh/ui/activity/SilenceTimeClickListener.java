/*
 * Saves the do-not-disturb window chosen in a settings dialog. It reads the start and end times
 * from two text views and uses 6:00 or 20:00 when a view is empty. Hour and minute for each end
 * are stored under four prefs keys and applied to JPush at once.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

class SilenceTimeClickListener implements DialogInterface.OnClickListener {

    final SettingsActivity settingsActivity;
    final TextView startTimeView;
    final TextView endTimeView;

    SilenceTimeClickListener(SettingsActivity settingsActivity, TextView startTimeView, TextView endTimeView) {
        this.settingsActivity = settingsActivity;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String startTime, endTime;
        if (TextUtils.isEmpty(startTimeView.getText())) {
            startTime = "6:00";
        } else {
            startTime = startTimeView.getText().toString();
        }
        if (TextUtils.isEmpty(endTimeView.getText())) {
            endTime = "20:00";
        } else {
            endTime = endTimeView.getText().toString();
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            int startHour, startMinute, endHour, endMinute;
            // Each time must be H:MM with numeric parts. For example, 22:30 splits into hour 22
            // and minute 30. Text without a colon fails at index 1, and a non-numeric part makes
            // Integer.valueOf throw.
            String[] startTimes = startTime.split(":");// 推送时间限制 start。
            startHour = Integer.valueOf(startTimes[0]);
            startMinute = Integer.valueOf(startTimes[1]);
            // WelcomeActivity reads these four keys on every launch and reapplies the window.
            settingsActivity.prefs.putInt("disturb_start_hour", startHour);
            settingsActivity.prefs.putInt("disturb_start_minute", startMinute);
            String[] endTimes = endTime.split(":");// 推送时间限制 end。
            endHour = Integer.valueOf(endTimes[0]);
            endMinute = Integer.valueOf(endTimes[1]);
            settingsActivity.prefs.putInt("disturb_end_hour", endHour);
            settingsActivity.prefs.putInt("disturb_end_minute", endMinute);
            // The window is applied right away, so the new quiet hours work without restarting the
            // app.
            JPushInterface.setSilenceTime(settingsActivity.getApplicationContext(), startHour, startMinute, endHour, endMinute);
        }
    }
}
