/*
 * Holds one vehicle's entry as shown on the vehicle ledger: its type, category and state, and its
 * position as latitude and longitude. It also carries a geofence given by a center point and
 * radius, plus battery level, rent state and the renting customer's name. All members are plain
 * fields with getters and setters; no distance or fence check happens here.
 */
package com.renvaza.hjhvh.bean.fast;

/**
 *
 *
 *  车辆台帐信息
 */
public class VehiclesLocationInfo {
    private String vehType;//车辆类型
    private String vehCategory;//车辆类别
    private int vehState;
    /**
     * Coordinates are floats, which keep roughly seven significant digits. For example, a latitude
     * of 31.2345678 may come back as about 31.234568.
     */
    private float gLat;//纬度
    private float gLon;//经度
    /**
     * The fence center (cLat, cLon) and radius are stored separately from the vehicle position
     * (gLat, gLon). Any inside-fence test has to combine them elsewhere.
     */
    private float cLat;//围栏中心坐标纬度
    private float cLon;//围栏中心坐标经度
    private float radius;//围栏半径
    /**
     * Battery is a float here, while VehicleStateInfo stores battery as an int.
     */
    private float battery;//电池容量
    /**
     * A bare int code with no meanings defined in this class.
     */
    private int rentState;//租赁状态
    private String rentCstName;//租赁客户名称

    public float getBattery() {
        return battery;
    }

    public float getRadius() {
        return radius;
    }

    public String getRentCstName() {
        return rentCstName;
    }

    public int getRentState() {
        return rentState;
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

    public float getcLat() {
        return cLat;
    }

    public float getcLon() {
        return cLon;
    }

    public float getgLat() {
        return gLat;
    }

    public float getgLon() {
        return gLon;
    }

    public void setBattery(float battery) {
        this.battery = battery;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRentCstName(String rentCstName) {
        this.rentCstName = rentCstName;
    }

    public void setRentState(int rentState) {
        this.rentState = rentState;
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

    public void setcLat(float cLat) {
        this.cLat = cLat;
    }

    public void setcLon(float cLon) {
        this.cLon = cLon;
    }

    public void setgLat(float gLat) {
        this.gLat = gLat;
    }

    public void setgLon(float gLon) {
        this.gLon = gLon;
    }
}
