/*
 * Carries the data for one vehicle point on a map: identity, coordinates, state and height, rental
 * details, power and online flags, a nested lock state and several time strings. It has no logic,
 * and every field is read and written through plain accessors. Numeric fields start at 0 and
 * object fields at null until they are set.
 */
package com.renvaza.hjhvh.bean.fast;

public class LocationMapPointInfo {

    private String vin;

    /**
     * Each coordinate has two accessor pairs, getGLat/setGLat and getgLat/setgLat, which read and
     * write the same field, so either spelling may be used.
     */
    private float gLat, gLon;

    /**
     * vehState and high are ints that default to 0 when never set, so a 0 cannot be told apart
     * from a missing value.
     */
    private int vehState;

    private int high;

    private int rentDays;

    private String rentCstName;

    private String vehType;

    private String area;

    private String power;

    private String online;

    private String startup;

    /**
     * Stays null until setLockState is called, so callers of getLockState must handle null.
     */
    private LockState lockState;

    private String logTime;

    private String lastRevTime;

    private String lastDataRevTime;

    private String arrears;

    private String vehCategory;

    /**
     * LockState is a non-static inner class, so each instance needs an enclosing
     * LocationMapPointInfo and is created as info.new LockState(). Its three fields are strings,
     * and nothing checks their content.
     */
    public class LockState {
        private String firstLock;
        private String secondLock;
        private String result;

        public String getFirstLock() {
            return firstLock;
        }

        public void setFirstLock(String firstLock) {
            this.firstLock = firstLock;
        }

        public String getSecondLock() {
            return secondLock;
        }

        public void setSecondLock(String secondLock) {
            this.secondLock = secondLock;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    public String getArea() {
        return area;
    }

    public String getArrears() {
        return arrears;
    }

    public float getGLat() {
        return gLat;
    }

    public float getGLon() {
        return gLon;
    }

    public int getHigh() {
        return high;
    }

    public String getLastDataRevTime() {
        return lastDataRevTime;
    }

    public String getLastRevTime() {
        return lastRevTime;
    }

    public LockState getLockState() {
        return lockState;
    }

    public String getLogTime() {
        return logTime;
    }

    public String getOnline() {
        return online;
    }

    public String getPower() {
        return power;
    }

    public String getRentCstName() {
        return rentCstName;
    }

    public int getRentDays() {
        return rentDays;
    }

    public String getStartup() {
        return startup;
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

    public String getVin() {
        return vin;
    }

    /**
     * Returns the same field as getGLat.
     */
    public float getgLat() {
        return gLat;
    }

    public float getgLon() {
        return gLon;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setArrears(String arrears) {
        this.arrears = arrears;
    }

    public void setGLat(float gLat) {
        this.gLat = gLat;
    }

    public void setGLon(float gLon) {
        this.gLon = gLon;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setLastDataRevTime(String lastDataRevTime) {
        this.lastDataRevTime = lastDataRevTime;
    }

    public void setLastRevTime(String lastRevTime) {
        this.lastRevTime = lastRevTime;
    }

    public void setLockState(LockState lockState) {
        this.lockState = lockState;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setRentCstName(String rentCstName) {
        this.rentCstName = rentCstName;
    }

    public void setRentDays(int rentDays) {
        this.rentDays = rentDays;
    }

    public void setStartup(String startup) {
        this.startup = startup;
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

    public void setVin(String vin) {
        this.vin = vin;
    }


    /**
     * Writes the same field as setGLat, so a later call to either setter replaces the value stored
     * by the other.
     */
    public void setgLat(float gLat) {
        this.gLat = gLat;
    }

    public void setgLon(float gLon) {
        this.gLon = gLon;
    }
}
