/*
 * Carries the rental record for one vehicle: identifiers (vin, oem, remoteId), model, spec and
 * system type, status, rental state and renter id, start and end dates, day counts, and ctNum. It
 * has only plain accessors, and nothing here computes or checks one field from another.
 */
package com.renvaza.hjhvh.bean.fast;

//车辆租赁信息实体类
public class RentVehInfo {


    private String vin;
    private String oem;

    private String remoteId;
    private String vehType; // 车辆型号
    private String vehSpec;//车辆规格
    private String vehSysType;//升高系统类型
    private String vehStatus;//车辆状态
    /**
     * rentSpVehState and rentCstId are ints that default to 0 when never set.
     */
    private int rentSpVehState;//租赁状态
    private int rentCstId; //承租方id
    /**
     * Dates are kept as strings exactly as set, with no parsing or format check here. Any ordering
     * or arithmetic on them must be done by the caller.
     */
    private String rentDate;//开始时间
    private String endDate;//结束时间
    /**
     * rentDays and leftDays are stored independently of rentDate and endDate, so changing a date
     * does not change either count. Nothing here keeps the two counts consistent with each other.
     */
    private int rentDays;
    private int leftDays;
    private String ctNum;

    public String getCtNum() {
        return ctNum;
    }

    public void setCtNum(String ctNum) {
        this.ctNum = ctNum;
    }

    public int getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(int leftDays) {
        this.leftDays = leftDays;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getRentDays() {
        return rentDays;
    }

    public void setRentDays(int rentDays) {
        this.rentDays = rentDays;
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public int getRentCstId() {
        return rentCstId;
    }

    public void setRentCstId(int rentCstId) {
        this.rentCstId = rentCstId;
    }

    public String getRentDate() {
        return rentDate;
    }

    public void setRentDate(String rentDate) {
        this.rentDate = rentDate;
    }

    public int getRentSpVehState() {
        return rentSpVehState;
    }

    public void setRentSpVehState(int rentSpVehState) {
        this.rentSpVehState = rentSpVehState;
    }

    public String getVehSpec() {
        return vehSpec;
    }

    public void setVehSpec(String vehSpec) {
        this.vehSpec = vehSpec;
    }

    public String getVehStatus() {
        return vehStatus;
    }

    public void setVehStatus(String vehStatus) {
        this.vehStatus = vehStatus;
    }

    public String getVehSysType() {
        return vehSysType;
    }

    public void setVehSysType(String vehSysType) {
        this.vehSysType = vehSysType;
    }

    public String getVehType() {
        return vehType;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
