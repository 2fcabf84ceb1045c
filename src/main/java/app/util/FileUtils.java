/*
 * Stateless static helpers shared across screens. They cover toasts and message dialogs, string
 * and list checks, URL encoding, number formatting and dp-to-pixel conversion. They also handle
 * storage and file-path lookups, device ids and keyboard hiding, and register activities with
 * MyApp so that MyApp.finishActivities can close them later. Methods that take a Context use it
 * only for system services, resources or the content resolver.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.MyApp;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具：提示、字符串判断、尺寸换算、文件与设备信息
 */
public class FileUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast.
     */
    public static void toast(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        DialogUtils.showMessage(context, msg);
    }

    /**
     * Whitespace counts as content here: "  " gives true, while hasValue trims first and gives
     * false.
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean hasValue(String str) {
        return str != null && str.trim().length() > 0;
    }

    /** True for a single letter, such as a pinyin group name. */
    public static boolean isLetter(String str) {
        // matches needs the whole string to be one ASCII letter: "A" is true, while "AB", "" and
        // "é" are false.
        return str != null && str.matches("[A-Za-z]");
    }

    public static String encodeParam(String param) {
        try {
            // UTF-8 is a charset every Java platform must support, so the fallback to the raw text
            // is not reached; spaces become "+".
            return URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return param;
        }
    }

    /** The number with the given count of decimals, e.g. formatNumber(1, 2.46f) is "2.5". */
    public static String formatNumber(int decimals, float value) {
        // The pattern is built at run time, for example "%.2f" for two decimals; Locale.CHINA
        // keeps "." as the separator whatever the device locale.
        return String.format(Locale.CHINA, "%." + decimals + "f", value);
    }

    public static int dp2px(Context context, float dp) {
        // The result is rounded to the nearest pixel: 10dp at density 1.5 gives 15px, and 1dp at
        // density 1.5 gives 1.5, which becomes 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static boolean fileExists(String path) {
        // A null path gives false rather than an exception.
        return path != null && new File(path).exists();
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Free bytes on external storage. */
    public static long getAvailableSize() {
        // Measures the external storage root; the count covers only the bytes available to apps.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already carries the path; other URIs are looked up in the DATA column through
        // the content resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Returns the first row's value, or null when there are no rows; finally closes the
            // cursor even if reading throws.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The phone's IMEI where the system gives it, else the device id. */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // This call can throw SecurityException when the permission is not granted; it is
            // caught so the method falls back below.
            String imei = manager.getDeviceId();
            if (isNotEmpty(imei)) {
                return imei;
            }
        } catch (SecurityException e) {
            // newer systems give the IMEI to system apps only
        }
        // An empty, null or denied IMEI falls back to ANDROID_ID.
        return getDeviceId(context);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose keyboard is hidden; flags 0 means no
        // extra conditions.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void addActivity(BaseActivity activity) {
        // Relies on MyApp.getInstance, which is set in onCreate, so it works once the application
        // object exists.
        MyApp.getInstance().addActivity(activity);
    }
}
