/*
 * Coordinates push notifications over MQTT with an HTTP subscription service. connect builds the
 * Android client and starts an asynchronous connection, and ConnectActionListener reports the
 * outcome. subscribe first asks the server through VehicleSubscriptionApi; only when
 * SubscribeCallback sees result 1 does it register the topic listener and subscribe on the broker,
 * after which MessageArrivedListener routes payloads by topic. unsubscribe cancels on the server
 * and then on the broker, and disconnect releases the client. The helper classes share client,
 * topicListeners, connected and stateListener through package access, so connect must run before a
 * subscription reaches subscribeTopic.
 */
package com.renvaza.hjhvh.notification.mqtt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.util.AppConfig;

import com.renvaza.hjhvh.vehicle.api.VehicleSubscriptionApi;
import com.renvaza.hjhvh.notification.manager.ResultBean;
import com.renvaza.hjhvh.notification.mqtt.listener.MqttStateListener;
import com.renvaza.hjhvh.notification.mqtt.listener.TopicMessageListener;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

import java.util.HashMap;

import org.eclipse.paho.android.service.MqttAndroidClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MqttManager {
    private final String logTag = "MqttManager";
    MqttAndroidClient client;
    private static MqttManager instance;
    /**
     * One flag covers all topics: subscribe sets it and unsubscribe clears it, so unsubscribe
     * returns early unless subscribe has run since the last unsubscribe.
     */
    private boolean subscribing;///是否处于一个订阅状态
    /**
     * Maps full topic strings to listeners. SubscribeCallback fills it and MessageArrivedListener
     * reads it.
     */
    HashMap<String, TopicMessageListener> topicListeners = new HashMap<>();
    private String userName = "app";
    private String password = "YOUR_MQTT_PASSWORD";
    boolean connected;
    MqttStateListener stateListener;

    private MqttManager() {
    }

    /**
     * Creates the single instance on first use; after clearInstance, the next call creates a new
     * one.
     */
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
     * Reduces the topic to the text after its last slash and asks the server to cancel it
     * asynchronously. "a/b/c" gives index 4 and sends "c". "abc" gives index 0 and sends the whole
     * string. "a/b/" gives index 4, equal to the length, so nothing is sent.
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
        // A new Retrofit instance is built for each call. Gson converts the ResultBean reply, and
        // the base URL is made to end in a slash, as Retrofit requires.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppConfig.serverUrl + "/")
                .build();
        VehicleSubscriptionApi api = retrofit.create(VehicleSubscriptionApi.class);
        Call<ResultBean> call = api.cancelSubscription(topic);
        call.enqueue(new CancelTopicCallback(this));
    }

    /**
     * QoS 0 means at most once delivery. This runs only after the server has accepted the topic in
     * SubscribeCallback, and client must already exist from connect.
     */
    final void subscribeTopic(String topic) {
        try {
            client.subscribe(topic, 0, new MessageArrivedListener(this));
        } catch (MqttException e) {
            System.err.println("Exception whilst subscribing");
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier client and state listener without closing them. With clean session off,
     * the broker keeps this client id's session, including subscriptions, across connections.
     * Automatic reconnect is off, so a lost connection stays down until connect is called again.
     */
    public void connect(Context context, String clientId, MqttStateListener mqttStateListener, String url) {
        stateListener = mqttStateListener;
        client = new MqttAndroidClient(context, url, clientId);
        client.setCallback(new MqttCallbackHandler(this));
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(false);
        options.setAutomaticReconnect(false);
        options.setUserName(userName);
        options.setPassword(password.toCharArray());

        try {
            log("Connecting to ");
            // If this throws, the state listener hears of a failed connection.
            client.connect(options, null, new ConnectActionListener(this));
        } catch (MqttException e) {
            e.printStackTrace();
            Log.e("TAG", e.toString());
            stateListener.onConnectFailed();
        }
    }

    public void unsubscribeTopic(String topic) {
        unsubscribe(topic, null, null);
    }

    /**
     * The server cancellation is requested before the broker unsubscribe and is sent even when the
     * client is not connected. The flag is cleared even if the broker call throws.
     */
    public void unsubscribe(String topic, Context context, IMqttActionListener unsubscribeListener) {
        if (!subscribing) {//并未处于订阅状态
            return;
        }
        cancelTopic(topic);
        if (client != null && client.isConnected()) {
            try {
                client.unsubscribe(topic, context, unsubscribeListener);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        subscribing = false;
    }

    /**
     * Sets the subscribing flag at once, before the server has answered. Only topic goes to the
     * server, while the broker topic and the listener key become prefix + topic.
     */
    public void subscribe(String prefix, String topic, TopicMessageListener listener) {
        subscribing = true;
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppConfig.serverUrl + "/")
                .build();
        VehicleSubscriptionApi api = retrofit.create(VehicleSubscriptionApi.class);
        Call<ResultBean> call = api.subscribe(topic);
        call.enqueue(new SubscribeCallback(this, prefix, topic, listener));
    }

    public boolean isConnected() {
        return connected;
    }


    /**
     * Drops only the static reference and leaves this object's client as it is, so disconnect has
     * to run first if the connection should end.
     */
    public void clearInstance() {
        if (instance != null)
            instance = null;
    }

    /**
     * Does nothing unless a connected client exists. Resources are released in the order close,
     * unregisterResources, disconnect. If any of these throws, onDisconnected is not called and
     * the client, listener and connected flag keep their values.
     */
    public void disconnect() {
        if (client != null && client.isConnected()) {
            try {
                Log.d(this.logTag, "release : close");
                client.close();

                Log.d(logTag, "release : unregisterResources");
                client.unregisterResources();

                Log.d(logTag, "disconnect start");
                client.disconnect();

                stateListener.onDisconnected();
                client = null;
                stateListener = null;
                connected = false;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }
}
