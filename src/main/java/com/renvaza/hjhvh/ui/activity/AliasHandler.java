/*
 * Turns message code 1001 into a JPush alias registration for the main activity, using the alias
 * string from the message bundle and the activity's aliasCallback; other codes are ignored.
 */
package com.renvaza.hjhvh.ui.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

class AliasHandler extends Handler {
    final MainActivity activity;

    AliasHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1001:
            String alias = msg.getData().getString("alias");
            JPushInterface.setAlias(activity.getApplicationContext(), alias, activity.aliasCallback);
            break;
        }
    }
}
