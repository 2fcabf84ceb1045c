/*
 * Decodes each message on a subscribed topic as UTF-8 text. It then passes the text to the
 * listener registered in MqttManager.topicListeners under that exact topic string.
 */
package com.renvaza.hjhvh.notification.mqtt;

import android.util.Log;

import com.renvaza.hjhvh.notification.mqtt.listener.TopicMessageListener;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttMessage;

class MessageArrivedListener implements IMqttMessageListener {
    final MqttManager manager;

    MessageArrivedListener(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        String msg = new String(message.getPayload(), "UTF-8");
        Log.d("MqttManager", "Message: " + topic + " : " + msg);

        // The key is the full topic, matching the prefix plus topic that SubscribeCallback stores.
        // A topic with no entry is logged above and then dropped.
        TopicMessageListener listener = this.manager.topicListeners.get(topic);
        if (listener != null) {
            listener.onMessageReceived(topic, msg);
        }

    }
}
