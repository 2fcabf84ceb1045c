package com.renvaza.hjhvh.notification.mqtt;

import f.a.a.a.a.b_2;
import f.a.a.a.a.c_2;
import f.a.a.a.a.g_2;

class ConnectActionListener implements c_2 {
    final MqttManager manager;

    ConnectActionListener(MqttManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(g_2 asyncActionToken) {
        // disconnect sets the client to null; in that case nothing is configured or reported.
        if (this.manager.client == null) {
            return;
        }
        b_2 ops = new b_2();
        ops.a(true);
        ops.a(100);
        ops.c(false);
        ops.b(false);
        this.manager.client.a(ops);
        // The listener runs before connected is set, so isConnected() inside onConnected still
        // returns false.
        this.manager.stateListener.onConnected();
        this.manager.connected = true;
    }

    @Override
    public void a(g_2 asyncActionToken, Throwable exception) {
        this.manager.log("Failed to connect to: " + "tcp://203.0.113.10:1883");
        this.manager.stateListener.onConnectFailed();
    }
}
