package com.renvaza.hjhvh.notification.mqtt;

import android.util.Log;

import com.renvaza.hjhvh.notification.mqtt.listener.TopicMessageListener;

import f.a.a.a.a.f_2;
import f.a.a.a.a.q;

class MessageArrivedListener implements f_2 {
    final MqttManager manager;

    MessageArrivedListener(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(String topic, q message) throws Exception {
        String msg = new String(message.b(), "UTF-8");
        Log.d("MqttManager", "Message: " + topic + " : " + msg);

        // Lookup uses the exact topic string; messages with no registered listener are only
        // logged.
        TopicMessageListener listener = this.manager.topicListeners.get(topic);
        if (listener != null) {
            listener.onMessageReceived(topic, msg);
        }

    }
}
