/*
 * Holds a snapshot of one vehicle's reported state, covering fault data, load, battery, run mode
 * and the two tilt readings. It also carries identifiers and a last-received time. getModeStr is
 * the only method with logic: it turns the numeric mode into a Chinese label. Everything else is a
 * direct getter or setter.
 */
package com.renvaza.hjhvh.bean.fast;

/**
 * 车辆状态信息
 * <p>
 * errorCode 故障码
 * errorCause 故障原因
 * errorWay 处理方式
 * weight 载重
 * battery 电池容量
 * mode 运行模式
 * sX 前后晃动
 * sY 左右晃动
 */
public class VehicleStateInfo {

    private boolean openBaffle;
    /**
     * Per the class comment, sX is the front-back sway and sY the left-right sway. No unit or
     * range is enforced here.
     */
    private float sX;
    private float sY;
    private int battery;
    private int weight;
    private int height;

    private int errorCode;
    /**
     * Read by getModeStr. Codes 1 to 3 have their own labels and every other value shares one
     * label.
     */
    private int mode;
    private int vehState;
    private int gCounts;

    /**
     * String identifier, the same type as the key used by VehicleBindInfoDao. Nothing in this
     * class links the two.
     */
    private String remoteId;
    private String lastRevTime;
    private String errorCause;
    private String errorWay;
    private String vehCategory;
    private String vehType;

    public int getBattery() {
        return battery;
    }

    public String getErrorCause() {
        return errorCause;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorWay() {
        return errorWay;
    }

    public int getHeight() {
        return height;
    }

    public String getLastRevTime() {
        return lastRevTime;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Values outside 1 to 3 fall through to the last branch. An unset mode (0) or, for example, 7
     * both return "上车低空低速", so it cannot be told apart from a real low-speed mode.
     */
    public String getModeStr() {
        String result;
        if(mode == 1) {
            result = "下车";
        }else if(mode == 2) {
            result = "上车高空";
        }else if(mode == 3) {
            result = "上车低空高速";
        }else {
            result = "上车低空低速";
        }
        return result;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getVehCategory() {
        return vehCategory;
    }

    public int getVehState() {
        return vehState;
    }

    public String getVehType() {
        return vehType;
    }

    public int getWeight() {
        return weight;
    }

    public int getgCounts() {
        return gCounts;
    }

    public float getsX() {
        return sX;
    }

    public float getsY() {
        return sY;
    }

    public boolean isOpenBaffle() {
        return openBaffle;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setErrorCause(String errorCause) {
        this.errorCause = errorCause;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorWay(String errorWay) {
        this.errorWay = errorWay;
    }

    public void setgCounts(int gCounts) {
        this.gCounts = gCounts;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLastRevTime(String lastRevTime) {
        this.lastRevTime = lastRevTime;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOpenBaffle(boolean openBaffle) {
        this.openBaffle = openBaffle;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setsX(float sX) {
        this.sX = sX;
    }

    public void setsY(float sY) {
        this.sY = sY;
    }

    public void setVehCategory(String vehCategory) {
        this.vehCategory = vehCategory;
    }

    public void setVehState(int vehState) {
        this.vehState = vehState;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
