package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for JPush's (Jiguang push SDK) JPushInterface, which no public registry serves. Only
 * the members the app calls. There is no push server here: the alias, the quiet hours and the
 * stopped state are kept as state in this process, and setAlias always succeeds (code 0). Push
 * broadcasts are sent to the app's receiver with the action and extra names below.
 */
public class JPushInterface {

    /** Custom message; its text is in EXTRA_MESSAGE. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** Notification tapped; its extra JSON is in EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPush";

    private static String alias;
    /** startHour, startMinute, endHour, endMinute; null until set. */
    private static int[] silenceTime;
    private static boolean stopped;

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        Log.i(TAG, "alias: " + alias);
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour,
            int endMinute) {
        silenceTime = new int[]{startHour, startMinute, endHour, endMinute};
        Log.i(TAG, "silence time: " + startHour + ":" + startMinute + " - " + endHour + ":" + endMinute);
    }

    public static void stopPush(Context context) {
        stopped = true;
        Log.i(TAG, "push stopped");
    }

    public static void resumePush(Context context) {
        stopped = false;
        Log.i(TAG, "push resumed");
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** The alias last set (not in the SDK; lets tests and the run log see the state). */
    public static String currentAlias() {
        return alias;
    }

    /** The quiet hours last set as {startHour, startMinute, endHour, endMinute}, or null (not in the SDK). */
    public static int[] currentSilenceTime() {
        return silenceTime == null ? null : silenceTime.clone();
    }
}
