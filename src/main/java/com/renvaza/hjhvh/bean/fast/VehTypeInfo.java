/*
 * Pairs a vehicle type with a broader bigType and a count. count is a boxed Integer, so it starts
 * as null rather than 0, and unboxing it while unset throws NullPointerException.
 */
package com.renvaza.hjhvh.bean.fast;

public class VehTypeInfo {
    private String bigType;
    private Integer count;
    private String vehType;

    public String getBigType() {
        return bigType;
    }

    public Integer getCount() {
        return count;
    }

    public String getVehType() {
        return vehType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }
}
