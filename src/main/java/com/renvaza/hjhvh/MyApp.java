package com.renvaza.hjhvh;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.crash.CrashHandler;
import app.util.AppConfig;

import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh.network.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化数据库和异常处理，监听网络变化，记录打开的页面，读取服务器地址设置
 */
public class MyApp extends Application {
    /** System property naming the backend base URL; without it the backend on this machine is used. */
    public static final String SERVER_URL_SETTING = "hjhvh.serverUrl";

    private static MyApp instance;
    private final List<Activity> activities = new ArrayList<>();
    /** 报表页面地址，由首页数据更新 */
    public String baseUrl;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.serverUrl = System.getProperty(SERVER_URL_SETTING, "http://127.0.0.1:8080/clw");
        DbManager.init(this);
        CrashHandler.getInstance().init(this);
        // Newer Android no longer delivers CONNECTIVITY_ACTION to the manifest receiver.
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Finishes every page opened so far. */
    public void finishActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
