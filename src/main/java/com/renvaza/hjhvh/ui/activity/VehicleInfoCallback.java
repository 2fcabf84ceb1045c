/*
 * Handles the vehicle-record reply for VehicleInfoActivity. On success it copies the type and VIN
 * into the activity, picks the MQTT broker URI from the record and starts connecting, with the
 * activity as state listener. On failure it only shows a toast. Both paths end in showDefaultPage,
 * which opens the state tab or closes the screen.
 */
package com.renvaza.hjhvh.ui.activity;

import android.text.TextUtils;

import app.ui.BaseActivity;
import app.util.FileUtils;

import com.renvaza.hjhvh.bean.fast.VehType;
import com.renvaza.hjhvh.notification.mqtt.MqttManager;

class VehicleInfoCallback implements BaseActivity.RequestCallback<VehType> {
    final VehicleInfoActivity activity;

    VehicleInfoCallback(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(VehType data, boolean success) {
        if (success && data != null) {  //车辆信息获取成功
            activity.vehType = data;//车机信息
            activity.vehicleType = activity.vehType.getVehType(); //设置车辆type
            activity.vehicleId = activity.vehType.getVin();       //设置车辆id
            activity.mqttManager = MqttManager.getInstance();    //单例模式
            String mqttServerUri;
            if (activity.vehType == null || TextUtils.isEmpty(activity.vehType.getMqttIp())
                    || TextUtils.isEmpty(activity.vehType.getMqttPort())) {
                //如果mqtt端口号或ip地址为空，则直接使用老端口号
                mqttServerUri = "tcp://" + "203.0.113.10" + ":" + 1883;
            } else {
                mqttServerUri = "tcp://" + activity.vehType.getMqttIp() + ":" + activity.vehType.getMqttPort();
            }
            // The device id serves as the MQTT client id. The activity's onConnected later
            // subscribes for GTBZ vehicles.
            activity.mqttManager.connect(activity.context, FileUtils.getDeviceId(activity.context),
                    activity, mqttServerUri);
        } else {    //车辆信息获取失败
            FileUtils.showToast(activity.context, "mqtt port获取失败！");
        }
        activity.showDefaultPage();
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }
}
