package com.renvaza.hjhvh.notification.mqtt;

import f.a.a.a.a.l;
import f.a.a.a.a.q;

/**
 * Set on the client in connect; it only logs and never touches the connected flag or topic
 * listeners.
 */
class MqttCallbackHandler implements l {
    final MqttManager manager;

    MqttCallbackHandler(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(f.a.a.a.a.e_2 deliveryToken) {
    }

    @Override
    public void a(String topic, q message) throws Exception {
        // Payload is decoded as UTF-8; dispatch to listeners happens in MessageArrivedListener,
        // not here.
        String msg = new String(message.b(), "UTF-8");
        this.manager.log("Incoming message: " + msg);
    }

    @Override
    public void a(Throwable throwable) {
        this.manager.log("The Connection was lost.");
    }

    @Override
    public void a(boolean reconnect, String serverURI) {
        if (reconnect) {
            this.manager.log("Reconnected to : " + serverURI);
        } else {
            this.manager.log("Connected to: " + serverURI);
        }
    }
}
