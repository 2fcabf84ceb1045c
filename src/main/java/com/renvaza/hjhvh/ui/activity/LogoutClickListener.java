/*
 * Logs the user out. It clears the stored user and every row in the local database, opens the
 * login screen, stops JPush delivery and dismisses the dialog. Last, it finishes the activities
 * tracked by the app.
 */
package com.renvaza.hjhvh.ui.activity;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.renvaza.hjhvh.MyApp;
import com.renvaza.hjhvh.db.DbManager;

class LogoutClickListener implements View.OnClickListener {
    final SettingsActivity settingsActivity;

    LogoutClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        settingsActivity.prefs.clearUser();
        DbManager.getInstance().deleteAllData();
        LoginActivity.launch(settingsActivity.context);
        JPushInterface.stopPush(settingsActivity.getApplicationContext());
        settingsActivity.logoutDialog.dismiss();
        MyApp.getInstance().finishActivities();
    }
}
