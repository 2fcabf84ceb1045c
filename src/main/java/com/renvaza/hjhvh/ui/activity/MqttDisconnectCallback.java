package com.renvaza.hjhvh.ui.activity;

import f.a.a.a.a.c_2;
import f.a.a.a.a.g_2;

/**
 * Completion callback for unsubscribe. Both outcomes disconnect and clear the manager, so the
 * connection is released even if unsubscribe fails.
 */
class MqttDisconnectCallback implements c_2 {
    final VehicleInfoActivity activity;

    MqttDisconnectCallback(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    private void disconnectMqtt() {
        activity.mqttManager.disconnect();
        activity.mqttManager.clearInstance();
    }

    @Override
    public void a(g_2 asyncActionToken) {
        disconnectMqtt();
    }

    @Override
    public void a(g_2 asyncActionToken, Throwable exception) {
        disconnectMqtt();
    }
}
