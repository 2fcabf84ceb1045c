/*
 * Mutable holder for one vehicle's identifying and status strings (oem, remoteId, vin, spec, type,
 * system type, status) plus an int rent state. It has no logic beyond getters and setters, and
 * UploadRentVehInfo carries a list of these objects.
 */
package com.renvaza.hjhvh.bean.fast;

public class UnRentVehInfo {
    private String oem; //车厂名称
    private String remoteId;
    /**
     * An int state kept separate from the string vehStatus; the class never converts, relates or
     * checks either value.
     */
    private int rentSpVehState;
    private String vehSpec;
    private String vehStatus;
    private String vehSysType;
    private String vehType;
    private String vin;

    public String getOem() {
        return oem;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public int getRentSpVehState() {
        return rentSpVehState;
    }

    public String getVehSpec() {
        return vehSpec;
    }

    public String getVehStatus() {
        return vehStatus;
    }

    public String getVehSysType() {
        return vehSysType;
    }

    public String getVehType() {
        return vehType;
    }

    public String getVin() {
        return vin;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setRentSpVehState(int rentSpVehState) {
        this.rentSpVehState = rentSpVehState;
    }

    public void setVehSpec(String vehSpec) {
        this.vehSpec = vehSpec;
    }

    public void setVehStatus(String vehStatus) {
        this.vehStatus = vehStatus;
    }

    public void setVehSysType(String vehSysType) {
        this.vehSysType = vehSysType;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
