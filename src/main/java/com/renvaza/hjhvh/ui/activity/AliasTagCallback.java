/*
 * Handles the JPush result of setting the alias and tags for LoginActivity, and shares its
 * prefsHelper, handler and aliasRetried flag. Code 0 stores true under alias_and_tags. Code 6002
 * either posts message 1001 to the handler 60 seconds later, carrying the alias and tags for a
 * retry, or, once the retry has been used, stores false. Other codes are only logged.
 */
package com.renvaza.hjhvh.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.HashSet;
import java.util.Set;

class AliasTagCallback implements TagAliasCallback {

    final LoginActivity loginActivity;

    AliasTagCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs ;
        switch (code) {
            case 0:
                //alias和tags都设置成功
                loginActivity.prefsHelper.putBoolean("alias_and_tags", true);
                logs = "Set tag and alias success";
                Log.i("TagAliasCallback", logs);
                break;
            case 6002:
                //设置失败，稍后重试
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i("TagAliasCallback", logs);
                // Only one delayed retry is scheduled. aliasRetried stays true afterwards, so a
                // second 6002 timeout stores false instead of retrying again.
                if (!loginActivity.aliasRetried) {
                    //标记已经重试过，则不再重试
                    loginActivity.aliasRetried = true;
                    //构造重试所需的信息参数 message
                    Message message = loginActivity.handler.obtainMessage(1001);
                    // Tags are copied into a HashSet because putSerializable needs a Serializable
                    // value and the Set interface does not promise one.
                    Bundle bundle = new Bundle();
                    bundle.putString("alias", alias);
                    // When tags is null, the bundle has no tags key.
                    if (tags != null) {
                        bundle.putSerializable("tags", new HashSet<String>(tags));
                    }
                    message.setData(bundle);
                    //延时60秒
                    loginActivity.handler.sendMessageDelayed(message, 1000 * 60);
                } else {
                    //已经重试过，记录设置失败
                    loginActivity.prefsHelper.putBoolean("alias_and_tags", false);
                }
                break;
            default:
                //设置失败
                logs = "Failed with errorCode = " + code;
                Log.e("TagAliasCallback", logs);
                break;
        }
    }

}
