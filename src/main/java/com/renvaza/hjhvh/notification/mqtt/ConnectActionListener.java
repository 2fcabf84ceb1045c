/*
 * Completes MqttManager.connect. On success it sets up offline buffering and reports the
 * connection; on failure it logs and notifies the state listener.
 */
package com.renvaza.hjhvh.notification.mqtt;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class ConnectActionListener implements IMqttActionListener {
    final MqttManager manager;

    ConnectActionListener(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        // disconnect can null the client before this asynchronous callback arrives. Returning here
        // avoids touching a released client and leaves connected false.
        if (this.manager.client == null) {
            return;
        }
        // Up to 100 outgoing messages are held in memory while offline. Since deleting the oldest
        // is off, further publishes are refused once the buffer is full.
        DisconnectedBufferOptions ops = new DisconnectedBufferOptions();
        ops.setBufferEnabled(true);
        ops.setBufferSize(100);
        ops.setPersistBuffer(false);
        ops.setDeleteOldestMessages(false);
        this.manager.client.setBufferOpts(ops);
        // onConnected runs before connected is set, so isConnected() still returns false inside
        // that callback.
        this.manager.stateListener.onConnected();
        this.manager.connected = true;
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        this.manager.log("Failed to connect to: " + "tcp://203.0.113.10:1883");
        this.manager.stateListener.onConnectFailed();
    }
}
