/*
 * Handles the login result for LoginActivity: a failed request refocuses the code input, while a
 * positive user id saves the user with the account and IMEI, queues a JPush alias update on the
 * activity's handler, resumes push if stopped and opens the main screen.
 */
package com.renvaza.hjhvh.ui.activity;

import android.os.Bundle;
import android.os.Message;

import app.ui.BaseActivity;
import app.util.FileUtils;

import cn.jpush.android.api.JPushInterface;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.LoginInfo;

/** 登陆回调 */
class LoginCallback implements BaseActivity.RequestCallback<LoginInfo> {
    final String account;
    final String imei;
    final LoginActivity activity;
    
    LoginCallback(LoginActivity activity, String account, String imei) {
        this.activity = activity;
        this.account = account;
        this.imei = imei;
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {}

    @Override
    public void onResult(LoginInfo result, boolean succ) {
        // succ false means the request itself failed, and it is reported as a wrong password.
        if (!succ) {
            FileUtils.toast(activity.context, activity.getString(R.string.error_incorrect_password));
            activity.codeInput.requestFocus();
            return;
        }
        // A response whose userId is 0 or less counts as a failed login.
        if (result.userId > 0) {
            FileUtils.toast(activity.context, "登录成功");
            activity.prefsHelper.saveUser(account, result.userId, result.userName, result.rentSpName, result.comId, result.company, result.email, result.ak, imei);
            // 更新Alias
            activity.aliasRetried = false;
            Message msg = activity.handler.obtainMessage(1001);
            Bundle b = new Bundle();
            b.putString("alias", String.valueOf(result.userId));
            msg.setData(b);
            activity.handler.sendMessage(msg);
            if (JPushInterface.isPushStopped(activity.getApplicationContext())) {
                JPushInterface.resumePush(activity.getApplicationContext());
            }
            // 跳转至主页面
            MainActivity.start(activity.context);
            // Finishing closes the login screen once the main screen has been started.
            activity.finish();
        } else {
            FileUtils.toast(activity.context, "登录失败");
        }
    }
}
