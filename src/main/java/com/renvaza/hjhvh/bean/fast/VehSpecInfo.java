/*
 * Pairs a vehicle spec string with an int count; the spec accessors are named Veh_spec rather than
 * after the field vehSpec.
 */
package com.renvaza.hjhvh.bean.fast;

/**
 * 型号
 */
public class VehSpecInfo {
    private int count;
    private String vehSpec;

    public int getCount() {
        return count;
    }

    public String getVeh_spec() {
        return vehSpec;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVeh_spec(String vehSpec) {
        this.vehSpec = vehSpec;
    }
}
