/*
 * Request body for a rental: contract number, start and end dates as strings, rental days, usage
 * address, user and customer ids, rent amount, reminder days, and the vehicles being rented as
 * UnRentVehInfo entries. It only stores values; nothing checks that rentDays matches the dates or
 * that the list is non-empty.
 */
package com.renvaza.hjhvh.bean.fast;

import java.util.List;

public class UploadRentVehInfo {
    private int alarmDays;  //提前多少天提醒
    private String ctNum; //合同num
    private String endRentDate; //租赁结束时间
    private int rentCstId; //租赁用户id
    private String rentDate;
    private int rentDays;
    /**
     * A float, so amounts are held as binary approximations, not exact decimals.
     */
    private float rentMoney;
    private String useAddress;
    private int userId;

    private List<UnRentVehInfo> vehList;

    /**
     * Parameters come in a different order from the fields. userId and rentCstId are adjacent
     * ints, and rentDays and alarmDays are ints too, so a swapped argument compiles without error.
     * vehList keeps the caller's reference, so later changes to that list show through here.
     */
    public UploadRentVehInfo(String ctNum, String rentDate, String endRentDate,int rentDays, String useAddress, int userId, int rentCstId, float rentMoney, int alarmDays,List<UnRentVehInfo> vehList) {
        this.ctNum = ctNum;
        this.rentDate = rentDate;
        this.endRentDate = endRentDate;
        this.rentDays = rentDays;
        this.useAddress = useAddress;
        this.userId = userId;
        this.rentCstId = rentCstId;
        this.rentMoney = rentMoney;
        this.alarmDays = alarmDays;
        this.vehList = vehList;
    }

    public int getAlarmDays() {
        return alarmDays;
    }

    public String getCtNum() {
        return ctNum;
    }

    public String getEndRentDate() {
        return endRentDate;
    }

    public int getRentCstId() {
        return rentCstId;
    }

    public String getRentDate() {
        return rentDate;
    }

    public int getRentDays() {
        return rentDays;
    }

    public float getRentMoney() {
        return rentMoney;
    }

    public String getUseAddress() {
        return useAddress;
    }

    public int getUserId() {
        return userId;
    }

    public List<UnRentVehInfo> getVehList() {
        return vehList;
    }

    public void setAlarmDays(int alarmDays) {
        this.alarmDays = alarmDays;
    }

    public void setCtNum(String ctNum) {
        this.ctNum = ctNum;
    }

    public void setEndRentDate(String endRentDate) {
        this.endRentDate = endRentDate;
    }

    public void setRentCstId(int rentCstId) {
        this.rentCstId = rentCstId;
    }

    public void setRentDate(String rentDate) {
        this.rentDate = rentDate;
    }

    public void setRentDays(int rentDays) {
        this.rentDays = rentDays;
    }

    public void setRentMoney(float rentMoney) {
        this.rentMoney = rentMoney;
    }

    public void setUseAddress(String useAddress) {
        this.useAddress = useAddress;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVehList(List<UnRentVehInfo> vehList) {
        this.vehList = vehList;
    }
}
