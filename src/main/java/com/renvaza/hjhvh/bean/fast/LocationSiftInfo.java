/*
 * Groups the option lists offered for filtering: renters as LocationSiftCstItem, and vehicle
 * types, heights and power values as LocationSiftItem. No list is created here, so each getter
 * returns null until its setter has been called. Each setter stores a reference to the caller's
 * own list.
 */
package com.renvaza.hjhvh.bean.fast;

import java.util.List;

public class LocationSiftInfo {

    private List<LocationSiftCstItem> rentCstList;

    private List<LocationSiftItem> vehTypeList;

    private List<LocationSiftItem> highList;

    private List<LocationSiftItem> powerList;

    public List<LocationSiftItem> getHighList() {
        return highList;
    }

    public List<LocationSiftItem> getPowerList() {
        return powerList;
    }

    public List<LocationSiftCstItem> getRentCstList() {
        return rentCstList;
    }

    public List<LocationSiftItem> getVehTypeList() {
        return vehTypeList;
    }

    public void setHighList(List<LocationSiftItem> highList) {
        this.highList = highList;
    }

    public void setPowerList(List<LocationSiftItem> powerList) {
        this.powerList = powerList;
    }

    public void setRentCstList(List<LocationSiftCstItem> rentCstList) {
        this.rentCstList = rentCstList;
    }

    public void setVehTypeList(List<LocationSiftItem> vehTypeList) {
        this.vehTypeList = vehTypeList;
    }
}
