/*
 * Handles JPush's result for setting the alias and tags on behalf of MainActivity, and stores
 * success under "alias_and_tags" in userSession. On code 6002 it schedules one retry through
 * openHandler 60 s later and stores false if that retry also times out. Other codes are only
 * logged.
 */
package com.renvaza.hjhvh.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Tag alias request callback handler.
 */
class TagAliasCallbackHandler implements TagAliasCallback {
    final MainActivity activity;

    TagAliasCallbackHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tagSet) {
        switch (responseCode) {
            case 0:
                activity.userSession.putBoolean("alias_and_tags", true);
                Log.i("TagAliasCallback", "Set tag and alias success");
                break;
            case 6002:
                Log.i("TagAliasCallback", "Failed to set alias and tags due to timeout. Try again after 60s.");
                if (activity.aliasRetried) {        //防止无限循环alias设置
                    activity.userSession.putBoolean("alias_and_tags", false);
                } else {
                    activity.aliasRetried = true;
                    // Message 1001 carries the alias in its bundle and is delayed by 1000 * 60 =
                    // 60000 ms.
                    Message timeoutMsg = activity.openHandler.obtainMessage(1001);
                    Bundle bundle = new Bundle();
                    bundle.putString("alias", alias);
                    timeoutMsg.setData(bundle);
                    activity.openHandler.sendMessageDelayed(timeoutMsg, 1000 * 60);
                }
                break;
            default:
                Log.e("TagAliasCallback", "Failed with errorCode = " + responseCode);
        }
    }
}
