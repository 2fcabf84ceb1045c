/*
 * Collects filter choices: rent state, renter id, user id, selected type, height and power items,
 * an oem string and a remote id or VIN text. A new instance starts with rent state
 * VCH_RENT_STATE_ALL, both ids at 0, three empty lists and two empty strings. Getters therefore
 * return non-null values until a setter stores null.
 */
package com.renvaza.hjhvh.bean.fast;

import java.util.ArrayList;
import java.util.List;

public class LocationSiftParameter {

    /**
     * Starting value for rentCstId and userId.
     */
    public static final int DEFAULT_VALUE = 0;

    private int rentState = LocationSiftItem.VCH_RENT_STATE_ALL;

    private int rentCstId;

    private int userId = DEFAULT_VALUE;

    private List<LocationSiftItem> vehTypeList;
    private List<LocationSiftItem> vehHighList;
    private List<LocationSiftItem> vehPowerList;
    private String oem = "";
    private String remoteIDOrVin = "";

    public LocationSiftParameter() {
        // Repeats the field initializer's value, so rentState is -1 after construction either way.
        rentState = LocationSiftItem.VCH_RENT_STATE_ALL;
        rentCstId = DEFAULT_VALUE;
        vehTypeList = new ArrayList<>();
        vehHighList = new ArrayList<>();
        vehPowerList = new ArrayList<>();
    }

    public String getOem() {
        return oem;
    }

    public String getRemoteIDOrVin() {
        return remoteIDOrVin;
    }

    public int getRentCstId() {
        return rentCstId;
    }

    public int getRentState() {
        return rentState;
    }

    public int getUserId() {
        return userId;
    }

    public List<LocationSiftItem> getVehHighList() {
        return vehHighList;
    }

    public List<LocationSiftItem> getVehPowerList() {
        return vehPowerList;
    }

    public List<LocationSiftItem> getVehTypeList() {
        return vehTypeList;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public void setRemoteIDOrVin(String remoteIDOrVin) {
        this.remoteIDOrVin = remoteIDOrVin;
    }

    public void setRentCstId(int rentCstId) {
        this.rentCstId = rentCstId;
    }

    public void setRentState(int rentState) {
        this.rentState = rentState;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Setters keep the caller's list rather than a copy, so later changes to that list show
     * through the getter. Passing null replaces the empty default list.
     */
    public void setVehHighList(List<LocationSiftItem> vehHighList) {
        this.vehHighList = vehHighList;
    }

    public void setVehPowerList(List<LocationSiftItem> vehPowerList) {
        this.vehPowerList = vehPowerList;
    }

    public void setVehTypeList(List<LocationSiftItem> vehTypeList) {
        this.vehTypeList = vehTypeList;
    }
}
