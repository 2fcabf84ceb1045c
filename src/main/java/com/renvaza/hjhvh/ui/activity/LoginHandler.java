/*
 * Runs LoginActivity's message-driven steps on the thread that created it. Code 1 stores extra
 * data, 2 and 10 run the resend countdown on the code button, 12 shows an error, 11 asks to retry
 * the login, 3 starts the login and 1001 registers the push alias. The countdown is driven only by
 * delayed message 10 posted through the activity's handler field, and each run posts the next one.
 * countdownSeconds is shared with the activity and returns to 60 when a countdown ends.
 */
package com.renvaza.hjhvh.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.util.DialogUtils;
import app.util.FileUtils;

import cn.jpush.android.api.JPushInterface;

import com.renvaza.hjhvh.R;

import java.util.List;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String btnText;
        switch (msg.what) {
            case 1: {
                // msg.obj must be a List or null, or the cast throws.
                activity.extraData = (List) msg.obj;
            }
            break;
            case 2: {
                // code sent: disable the button and start the countdown
                FileUtils.showToast(activity.context, activity.getString(R.string
                        .got_code));
                activity.getCodeView.setEnabled(false);
                btnText = String.format(activity.getString(R.string
                        .got_code_wait_time), activity.countdownSeconds);
                activity.getCodeView.setText(btnText);
                activity.handler.sendEmptyMessageDelayed(10,
                        1000);

            }
            break;
            case 10: {
                // Each tick lowers the count by one and reposts itself. From 1 the count drops to
                // 0 and 0 is shown for a second. The next tick finds 0, enables the button and
                // resets the count. A count above 60 ends the countdown at once.
                if (activity.countdownSeconds <= 60 && activity
                        .countdownSeconds > 0) {
                    -- activity.countdownSeconds;
                    btnText = String.format(activity.getString(R.string
                            .got_code_wait_time), activity.countdownSeconds);
                    activity.getCodeView.setText(btnText);
                    activity.handler.sendEmptyMessageDelayed(10,
                            1000);
                } else {
                    activity.getCodeView.setEnabled(true);
                    activity.getCodeView.setText(R.string.action_get_code);
                    activity.countdownSeconds = 60;
                }
            }
            break;
            case 12: {
                // msg.obj must be a Throwable, and its message is shown as the toast text even
                // when it is null.
                Throwable t = (Throwable) msg.obj;
                t.printStackTrace();
                String errorInfo = t.getMessage();
                FileUtils.showToast(activity.context, errorInfo);
            }
            break;
            case 11: {
                // The confirm button posts message 3 through LoginRetryClickListener, and the
                // cancel button has no listener.
                DialogUtils.showDialog(activity.context,
                        activity.getString(R.string.smart_install_verify),
                        "提示", "确定", new LoginRetryClickListener(this),
                        "取消", null);
            }
            break;
            case 3: {
                activity.attemptLogin();
            }
            break;
            case 1001: {
                Bundle data = msg.getData();
                // The alias comes from the message's Bundle under the key alias, so a sender must
                // set it with setData, not obj.
                String userId = data.getString("alias");
                JPushInterface.setAlias(activity.getApplicationContext(),
                        userId, activity.aliasCallback);
            }
            default:
        }
    }
}
