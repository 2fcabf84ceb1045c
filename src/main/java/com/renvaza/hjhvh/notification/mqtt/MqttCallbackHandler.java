/*
 * Client-wide callback installed by MqttManager.connect that only writes log lines for connection
 * loss, connect completion and incoming messages; per-topic delivery goes through
 * MessageArrivedListener instead.
 */
package com.renvaza.hjhvh.notification.mqtt;

import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

class MqttCallbackHandler implements MqttCallbackExtended {
    final MqttManager manager;

    MqttCallbackHandler(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void deliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken deliveryToken) {
    }

    /**
     * Paho hands a message to a matching per-subscription listener instead of this callback, so
     * only messages no such listener claims are logged here.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        String msg = new String(message.getPayload(), "UTF-8");
        this.manager.log("Incoming message: " + msg);
    }

    @Override
    public void connectionLost(Throwable throwable) {
        // Only logs; connected is left unchanged. Because connect turns automatic reconnect off, a
        // new connection needs another connect call.
        this.manager.log("The Connection was lost.");
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        if (reconnect) {
            this.manager.log("Reconnected to : " + serverURI);
        } else {
            this.manager.log("Connected to: " + serverURI);
        }
    }
}
