/*
 * Receives connection outcomes from MqttManager: a failed connect, a successful connect and a
 * completed disconnect.
 */
package com.renvaza.hjhvh.notification.mqtt.listener;

public interface MqttStateListener {
    void onConnectFailed();

    void onConnected();

    void onDisconnected();
}
