/*
 * Every received intent's action and extras are logged. Only the connectivity action changes the
 * flag.
 */
package com.renvaza.hjhvh.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import app.util.FileUtils;
import app.util.NetworkHelper;

/**
 * Listens for connectivity broadcasts and copies the result into the static NetworkHelper.connected
 * flag, with a toast and a log line.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private NetworkHelper state = new NetworkHelper();

    public NetworkChangeReceiver() {
    }

    /**
     * Maps the mobile and Wi-Fi types to fixed labels. Any other type gives an empty string, so
     * messages built from it show only the suffix.
     */
    private String networkName(int type) {
        String typeName = "";
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                typeName = "移动网络";
                break;

            case ConnectivityManager.TYPE_WIFI:
                typeName = "WIFI网络";
                break;
        }
        return typeName;
    }

    /**
     * Writes one line per extra. wifi_state is read with getInt, and every other key with get,
     * whose value string concatenation turns into text ("null" when absent).
     */
    private String describeExtras(Bundle extras) {
        StringBuilder sb = new StringBuilder();
        for (String key : extras.keySet()) {
            if (key.equals("wifi_state")) {
                sb.append("\nkey:" + key + ", value:" + extras.getInt(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + extras.get(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();//获得Intent对象携带的Action
        Bundle extras = intent.getExtras();
        Log.d("NetWorkChangReceiver...", "action:" + action);
        Log.d("NetWorkChangReceiver...", describeExtras(extras));

        // Other actions are only logged above and leave the connected flag unchanged.
        if (ConnectivityManager.CONNECTIVITY_ACTION
                .equals(intent.getAction())) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // A null result means there is no active network, handled in the last branch.
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // The flag becomes true only when the active network is both connected and
                // available.
                if (networkInfo.isConnected() && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                    } else if (networkInfo.getType()
                            == ConnectivityManager.TYPE_MOBILE) {

                    }
                    NetworkHelper.connected = true;
                    // The connect toast names the network type, which is empty for types other
                    // than mobile and Wi-Fi.
                    FileUtils.showToast(context, networkName(networkInfo.getType()) + "连上");
                    Log.e("NetWorkChangReceiver...", networkName(networkInfo.getType()) + "连上");

                } else {
                    // An active network that is not connected clears the flag and only logs, with
                    // no toast.
                    NetworkHelper.connected = false;
                    Log.e("NetWorkChangReceiver...", networkName(networkInfo.getType()) + "断开");

                }
            } else {
                // No active network at all clears the flag and shows a toast.
                NetworkHelper.connected = false;
                FileUtils.showToast(context, "网络未连接！");
                Log.e("NetWorkChangReceiver...", "断开");
            }
        }
    }

}
