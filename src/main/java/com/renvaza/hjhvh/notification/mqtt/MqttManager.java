package com.renvaza.hjhvh.notification.mqtt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.util.AppConfig;

import com.renvaza.hjhvh.vehicle.api.VehicleSubscriptionApi;
import com.renvaza.hjhvh.notification.manager.ResultBean;
import com.renvaza.hjhvh.notification.mqtt.listener.MqttStateListener;
import com.renvaza.hjhvh.notification.mqtt.listener.TopicMessageListener;

import f.a.a.a.a.c_2;
import f.a.a.a.a.n;
import f.a.a.a.a.p;

import java.util.HashMap;

import org.eclipse.paho.android.service.g_2;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazy singleton; the callback classes read and write its package-private fields directly.
 */
public class MqttManager {
    private final String logTag = "MqttManager";
    g_2 client;
    private static MqttManager instance;
    /**
     * One flag for all topics: any subscribe sets it and the first unsubscribe clears it, so later
     * unsubscribes return early.
     */
    private boolean subscribing;///是否处于一个订阅状态
    HashMap<String, TopicMessageListener> topicListeners = new HashMap<>();
    private String userName = "app";
    private String password = "YOUR_MQTT_PASSWORD";
    boolean connected;
    MqttStateListener stateListener;

    private MqttManager() {
    }

    public static MqttManager getInstance() {
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }

    final void log(String msg) {
        Log.d("MqttManager", "LOG: " + msg);
    }

    /**
     * The server gets only the last segment: "a/b/7" gives index 4 and sends "7"; "a/b/" returns,
     * and a topic without "/" is sent whole.
     */
    private void cancelTopic(String topic) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }

        // the server only knows the last path segment of the topic
        int index = topic.lastIndexOf("/") + 1;
        if (index >= topic.length()) {
            return;
        }
        topic = topic.substring(index);
        Retrofit tableRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppConfig.serverUrl + "/")
                .build();
        VehicleSubscriptionApi api = tableRetrofit.create(VehicleSubscriptionApi.class);
        Call<ResultBean> call = api.cancelSubscription(topic);
        call.enqueue(new CancelTopicCallback(this));
    }

    final void subscribeTopic(String topic) {
        try {
            client.a(topic, 0, new MessageArrivedListener(this));
        } catch (p e) {
            System.err.println("Exception whilst subscribing");
            e.printStackTrace();
        }
    }

    public void connect(Context context, String clientId, MqttStateListener mqttStateListener, String url) {
        stateListener = mqttStateListener;
        // Each call replaces the previous client and state listener.
        client = new g_2(context, url, clientId);
        client.a(new MqttCallbackHandler(this));
        n options = new n();
        options.a(false);
        options.b(false);
        options.a(userName);
        options.a(password.toCharArray());

        try {
            log("Connecting to ");
            // If this throws, the state listener hears nothing.
            client.a(options, null, new ConnectActionListener(this));
        } catch (p e) {
            e.printStackTrace();
            Log.e("TAG", e.toString());
        }
    }

    public void unsubscribeTopic(String s) {
        unsubscribe(s, null, null);
    }

    public void unsubscribe(String s, Context context, c_2 unsubscrubListener) {
        if (!subscribing) {//并未处于订阅状态
            return;
        }
        // The server cancel goes out even without a client, and the flag clears even if
        // unsubscribing throws.
        cancelTopic(s);
        if (client != null && client.d()) {
            try {
                client.a(s, context, unsubscrubListener);
            } catch (p e) {
                e.printStackTrace();
            }
        }
        subscribing = false;
    }

    public void subscribe(String prefix, String s, TopicMessageListener listener) {
        subscribing = true;
        Retrofit tableRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppConfig.serverUrl + "/")
                .build();
        VehicleSubscriptionApi api = tableRetrofit.create(VehicleSubscriptionApi.class);
        Call<ResultBean> call = api.subscribe(s);
        call.enqueue(new SubscribeCallback(this, prefix, s, listener));
    }

    /**
     * Set only by a successful connect and cleared by disconnect; a lost connection does not reset
     * it.
     */
    public boolean isConnected() {
        return connected;
    }


    /**
     * Drops only the reference; the old client is left as is, and the next getInstance starts with
     * an empty listener map.
     */
    public void clearInstance() {
        if (instance != null)
            instance = null;
    }

    public void disconnect() {
        // The listener is told before it is cleared; if any step throws, client, listener and
        // connected keep their values.
        if (client != null && client.d()) {
            try {
                Log.d(this.logTag, "release : close");
                client.b();

                Log.d(logTag, "release : unregisterResources");
                client.e();

                Log.d(logTag, "disconnect start");
                client.c();

                stateListener.onDisconnected();
                client = null;
                stateListener = null;
                connected = false;
            } catch (p e) {
                e.printStackTrace();
            }
        }
    }
}
