/*
 * Holds a stop code, an associated code value and its description text. All three are set and read
 * through plain accessors with no checks, and the two ints default to 0.
 */
package com.renvaza.hjhvh.bean.fast;

public class StopDesc {
    private int stopCode;
    private int codeValue;
    private String stopDesc;

    public int getCodeValue() {
        return codeValue;
    }

    public int getStopCode() {
        return stopCode;
    }

    public String getStopDesc() {
        return stopDesc;
    }

    public void setCodeValue(int codeValue) {
        this.codeValue = codeValue;
    }

    public void setStopCode(int stopCode) {
        this.stopCode = stopCode;
    }

    public void setStopDesc(String stopDesc) {
        this.stopDesc = stopDesc;
    }
}
