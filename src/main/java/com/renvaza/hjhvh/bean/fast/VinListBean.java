/*
 * Holds an integer result code together with an array of VIN strings.
 */
package com.renvaza.hjhvh.bean.fast;

public class VinListBean {
    public int result;
    /**
     * Public as well as exposed through accessors. getVins returns this same array reference, so
     * changes made by a caller show up here, and the value is null until set.
     */
    public String[] vins;

    public int getResult() {
        return result;
    }

    public String[] getVins() {
        return vins;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setVins(String[] vins) {
        this.vins = vins;
    }
}
