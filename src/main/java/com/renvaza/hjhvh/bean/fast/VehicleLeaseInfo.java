/*
 * Plain holder for one vehicle lease: the customer's name, phone and address, the start date, the
 * rented days, the remaining days and the alarm days. The code does no computing or parsing. Every
 * value is a String except surplusDays, which is a long.
 */
package com.renvaza.hjhvh.bean.fast;

/**
 *
 * 车辆租赁信息，包括客户姓名，地址，联系电话，起始日期，租赁天数，剩余天数，报警天数
 *
 *
 */
public class VehicleLeaseInfo {

    private String name;//客户姓名
    private String phone;//联系电话
    private String address;//车辆租赁地址
    private String startDate;//租赁开始日期
    /**
     * Held as text, so it is not compared or computed against surplusDays anywhere in this class.
     */
    private String rentDays;//租赁天数
    /**
     * A primitive long, so it reads 0 until set; an unset value looks the same as no remaining
     * days.
     */
    private long surplusDays;//租赁剩余天数
    /**
     * Also held as text, like rentDays.
     */
    private String alarmDays;//租赁预警天数

    public String getAddress() {
        return address;
    }

    public String getAlarmDays() {
        return alarmDays;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRentDays() {
        return rentDays;
    }

    public String getStartDate() {
        return startDate;
    }

    public long getSurplusDays() {
        return surplusDays;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmDays(String alarmDays) {
        this.alarmDays = alarmDays;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRentDays(String rentDays) {
        this.rentDays = rentDays;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSurplusDays(long surplusDays) {
        this.surplusDays = surplusDays;
    }
}
