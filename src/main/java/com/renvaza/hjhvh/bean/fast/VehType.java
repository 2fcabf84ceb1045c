/*
 * Serializable holder of a vehicle type, a VIN, and an MQTT host and port, all as strings. The
 * fields are public, so they can be set directly as well as through the setters, and any numeric
 * parsing of the port is left to the caller.
 */
package com.renvaza.hjhvh.bean.fast;

import java.io.Serializable;

public class VehType implements Serializable {
    public String vehType;
    public String vin;
    public String mqttIp;
    public String mqttPort;

    public String getMqttIp() {
        return mqttIp;
    }

    public String getMqttPort() {
        return mqttPort;
    }

    public String getVehType() {
        return vehType;
    }

    public String getVin() {
        return vin;
    }

    public void setMqttIp(String mqttIp) {
        this.mqttIp = mqttIp;
    }

    public void setMqttPort(String mqttPort) {
        this.mqttPort = mqttPort;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
