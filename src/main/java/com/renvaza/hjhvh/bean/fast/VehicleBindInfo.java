/*
 * Serializable record binding a vehicle to a user: vin, remote id, cell and SIM numbers, maker
 * name and id, type, spec and system type, plus two int state values. The no-argument constructor
 * leaves every field at its default, while the full constructor sets all twelve at once. It holds
 * no logic beyond accessors.
 */
package com.renvaza.hjhvh.bean.fast;

import java.io.Serializable;

public class VehicleBindInfo implements Serializable{

    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    public static final long serialVersionUID = 0L;
    private String cellNum;
    private String oem;
    private int oemId;
    private String remoteId;
    private String simNum;


    private int userId;
    private String vehSpec;
    private String vehSysType;
    private String vehType;
    private String vin;

    private int vehState;
    /**
     * Separate from vehState; both are plain ints, and no method relates one to the other.
     */
    private int mVehicleStateInfo;

    public VehicleBindInfo(){}

    /**
     * Argument order differs from field order, and four parameters are ints (oemId, userId,
     * mVehicleStateInfo, vehState), so misplaced ints compile without complaint.
     */
    public VehicleBindInfo(int oemId, int userId, int mVehicleStateInfo, String vin, String remoteId, String cellNum, String simNum, String oem, String vehType, String vehSpec, String vehSysType, int vehState){
        this.oemId = oemId;
        this.userId = userId;
        this.mVehicleStateInfo = mVehicleStateInfo;
        this.vin = vin;
        this.remoteId = remoteId;
        this.cellNum = cellNum;
        this.simNum = simNum;
        this.oem = oem;
        this.vehType = vehType;
        this.vehSpec = vehSpec;
        this.vehSysType = vehSysType;
        this.vehState = vehState;
    }

    /**
     * Static accessor that returns the class constant; the value does not vary per instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCellNum() {
        return cellNum;
    }

    /**
     * getMVehicleStateInfo/setMVehicleStateInfo and getmVehicleStateInfo/setmVehicleStateInfo read
     * and write the same field; keep both pairs in step when changing either.
     */
    public int getMVehicleStateInfo() {
        return mVehicleStateInfo;
    }

    public String getOem() {
        return oem;
    }


    public int getOemId() {
        return oemId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getSimNum() {
        return simNum;
    }

    public int getUserId() {
        return userId;
    }

    public String getVehSpec() {
        return vehSpec;
    }

    public int getVehState() {
        return vehState;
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

    public void setCellNum(String cellNum) {
        this.cellNum = cellNum;
    }

    public void setMVehicleStateInfo(int mVehicleStateInfo) {
        this.mVehicleStateInfo = mVehicleStateInfo;
    }


    public void setOem(String oem) {
        this.oem = oem;
    }

    public void setOemId(int oemId) {
        this.oemId = oemId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setSimNum(String simNum) {
        this.simNum = simNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVehSpec(String vehSpec) {
        this.vehSpec = vehSpec;
    }

    public void setVehState(int vehState) {
        this.vehState = vehState;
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

    public int getmVehicleStateInfo() {
        return mVehicleStateInfo;
    }

    public void setmVehicleStateInfo(int mVehicleStateInfo) {
        this.mVehicleStateInfo = mVehicleStateInfo;
    }
}
