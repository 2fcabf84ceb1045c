/*
 * Pairs a renter name with its numeric id for selection lists.
 */
package com.renvaza.hjhvh.bean.fast;

public class LocationSiftCstItem {

    private String rentCstName;

    private int rentCstId;

    public LocationSiftCstItem() {
    }

    public LocationSiftCstItem(String rentCstName, int rentCstId) {
        this.rentCstName = rentCstName;
        this.rentCstId = rentCstId;
    }

    public int getRent_CST_ID() {
        return rentCstId;
    }

    public String getRent_CST_Name() {
        return rentCstName;
    }

    public void setRent_CST_ID(int rentCstId) {
        this.rentCstId = rentCstId;
    }

    public void setRent_CST_Name(String rentCstName) {
        this.rentCstName = rentCstName;
    }

    @Override
    public String toString() {
        return rentCstName;
    }
}
