/*
 * Handles JPush broadcasts. For a custom message, CodeParser reads a numeric code from the text.
 * Codes below 100 go to control handling, and higher codes go to NewMessageManager. An opened
 * notification starts MainActivity, with or without a parsed message. Control handling routes
 * codes 1, 2 and 6 into PersistentMessageManager, silences it on code 5, and logs the user out on
 * code 4 when the message's IMEI matches the stored one. Notification-received and
 * connection-change actions are matched but do nothing.
 */
package com.renvaza.hjhvh.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.util.AndroidUtils;
import app.util.PrefsStore;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.notification.bean.AlarmMessage;
import com.renvaza.hjhvh.notification.bean.DecorativeMessage;
import com.renvaza.hjhvh.notification.bean.ErrorMessage;
import com.renvaza.hjhvh.notification.bean.LogoutMessage;
import com.renvaza.hjhvh.notification.manager.NewMessageManager;
import com.renvaza.hjhvh.notification.manager.PersistentMessageManager;
import com.renvaza.hjhvh.notification.parser.CodeParser;
import com.renvaza.hjhvh.notification.parser.DecorativeMessageParser;
import com.renvaza.hjhvh.notification.parser.LogoutParser;
import com.renvaza.hjhvh.notification.parser.MessageParser;
import com.renvaza.hjhvh.notification.parser.NumberedMessageParser;
import com.renvaza.hjhvh.parser.NewBaseMessageParser;
import com.renvaza.hjhvh.ui.activity.LoginActivity;
import com.renvaza.hjhvh.ui.activity.MainActivity;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Created on the first logout message and then reused by this receiver instance.
     */
    private PrefsStore prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        MessageParser parser;
        int msgType;
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            if (bundle == null) return;
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            if (message == null) return;
            parser = new CodeParser();
            msgType = parser.parseCode(message);
            // A code of zero or below is treated as unusable, and the message is dropped without
            // any handling.
            if (msgType <= 0) return;
            // For example, code 2 goes to control handling, while code 105 goes to storage.
            if (isControlType(msgType)) {
                handleControlMessage(context, parser, msgType, message);
            } else {
                storeMessage(context, msgType, message);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            handleNotificationOpened(context, bundle);
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
        }
    }

    private void storeMessage(Context context, int msgType, String message) {
        NewMessageManager mm = NewMessageManager.getInstance(context);
        // Only codes 100 through 112 are stored; any other code of 100 or more is ignored here. If
        // parsing fails, addMessage is never reached, so the new-message count does not change.
        if (msgType >= 100 && msgType <= 112) {
            try {
                mm.addMessage(msgType, new NumberedMessageParser().parseNumbered(message));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleNotificationOpened(Context context, Bundle bundle) {
        // With no extra payload, MainActivity is started only when it is not already on top, so an
        // open screen is not started again.
        if (bundle == null || bundle.getString(JPushInterface.EXTRA_EXTRA) == null) {
            if (!AndroidUtils.isActivityOnTop(context, MainActivity.class.getName())) {
                MainActivity.start(context);
            }
            return;
        }
        try {
            // If the payload does not parse, the error is logged and no screen is opened.
            MainActivity.startWithMessage(context,
                    new NewBaseMessageParser().parseMessage(bundle.getString(JPushInterface.EXTRA_EXTRA)));
        } catch (JSONException e) {
            Log.e("MessageDetailParser", e.getMessage());
        }
    }

    private void handleControlMessage(Context context, MessageParser parser, int msgType, String message) {
        PersistentMessageManager pmg = PersistentMessageManager.getInstance(context);
        if (msgType == 1) {
            // The same CodeParser that read the code parses the whole message, and the result is
            // cast to the error type.
            pmg.addError((DecorativeMessage<ErrorMessage>) parser.parse(message));
        } else if (msgType == 2) {
            DecorativeMessageParser decorativeParser = new DecorativeMessageParser();
            // Alarms use their own parser, which must be prepared with the message before parse is
            // called.
            decorativeParser.prepare(message);
            pmg.addAlarm((DecorativeMessage<AlarmMessage>) decorativeParser.parse(message));
        } else if (msgType == 4) {
            if(prefs==null)
                prefs=new PrefsStore(context);
            LogoutParser lp = new LogoutParser();
            LogoutMessage m = lp.parse(message);
            if (m != null && m.getContent() != null) {
                String imei=m.getContent().getImei();
                String prefImei=prefs.getString("imei",null);
                // Logout proceeds only when the received IMEI is non-null, equals the stored
                // "imei" preference, and a user is logged in. Push is stopped first, then the user
                // and all local data are cleared.
                if (imei!=null && imei.equals(prefImei) && prefs.isLoggedIn()){
                    JPushInterface.stopPush(context.getApplicationContext());
                    prefs.clearUser();
                    DbManager.getInstance().deleteAllData();
                    // The login screen and toast appear only when the app is in the background; in
                    // the foreground, only the data is cleared here.
                    if(!AndroidUtils.isAppForeground(context)) {
                        LoginActivity.launchClearTask(context);
                        AndroidUtils.showToast(context, context.getString(R.string.logout_tip));
                    }
                }

            }
        } else if (msgType == 5) {
            // Code 5 carries no parsed content; it only sets the manager's silenced flag.
            pmg.setSilenced(true);
        }else if(msgType ==6){
            // Notices reuse the error message type and are parsed by the same CodeParser as
            // errors.
            pmg.addNotice((DecorativeMessage<ErrorMessage>) parser.parse(message));
        }
    }

    // Codes below 100 are control messages; higher codes are stored as new messages.
    private boolean isControlType(int msgType) {
        return msgType < 100;
    }
}
