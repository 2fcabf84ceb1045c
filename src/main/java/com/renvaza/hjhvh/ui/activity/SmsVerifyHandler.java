/*
 * Receives SMSSDK results for LoginActivity and forwards each outcome to loginActivity.handler as
 * a message code. A verified code sends 3. A sent code sends 11 or 2, depending on the boolean in
 * data. A country list sends 1 with the list as obj. Any failed event sends 12 with the error data
 * as obj.
 */
package com.renvaza.hjhvh.ui.activity;

import android.os.Message;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

class SmsVerifyHandler extends EventHandler {

    final LoginActivity loginActivity;

    SmsVerifyHandler(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    //短信验证的事件回调，结果转发到主线程处理
    @Override
    public void afterEvent(int event, int result, Object data) {
        // 此处不可直接处理UI线程，处理后续操作需传到主线程中操作
        if (result == SMSSDK.RESULT_COMPLETE) {
            //验证码验证通过
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                loginActivity.handler.sendEmptyMessage(3);

            }//获取验证码成功
            else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                // data must be a Boolean for this event, and a null value would throw on unboxing.
                boolean smart = (Boolean)data;
                if (smart) { //发送验证码，提交服务器，自动验证
                    loginActivity.handler.sendEmptyMessage(11);
                } else {
                    loginActivity.handler.sendEmptyMessage(2);
                }
                return ;
            } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                //返回支持发送验证码的国家列表
                Message message = Message.obtain(loginActivity.handler, 1, 0, 0, data);
                loginActivity.handler.sendMessage(message);
            }
        }//操作失败
        else {
            Message message = Message.obtain(loginActivity.handler, 12, 0, 0, data);
            loginActivity.handler.sendMessage(message);
        }
    }

}
