/*
 * Callback for one subscribed topic; it receives the topic and the payload decoded as UTF-8 text.
 */
package com.renvaza.hjhvh.notification.mqtt.listener;

public interface TopicMessageListener {
    void onMessageReceived(String topic, String message);
}
