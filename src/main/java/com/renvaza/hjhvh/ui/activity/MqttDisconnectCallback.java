/*
 * Completion listener for the MQTT unsubscribe that VehicleInfoActivity.releaseMqtt starts. It
 * disconnects and then clears the shared manager on success and on failure alike, so teardown
 * still completes when the unsubscribe fails.
 */
package com.renvaza.hjhvh.ui.activity;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class MqttDisconnectCallback implements IMqttActionListener {
    final VehicleInfoActivity activity;

    MqttDisconnectCallback(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    private void disconnectMqtt() {
        activity.mqttManager.disconnect();
        activity.mqttManager.clearInstance();
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        disconnectMqtt();
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        disconnectMqtt();
    }
}
