/*
 * Mutable record of a vin string, a start and an end date, an int totalDays and float goodDays and
 * workDays, keyed by a nullable Long idLocal that WorkStateCountDao sets after an insert. The DAO
 * reads and writes every field through these getters and setters, matching column positions 0 to
 * 6.
 */
package com.renvaza.hjhvh.bean;

import java.util.Date;

public class WorkStateCount {
    private Long idLocal;

    private String vin;

    private Date mStartDate;

    private Date mEndDate;

    private int totalDays;

    /**
     * goodDays and workDays are floats, so fractional day counts such as 2.5 can be held, unlike
     * the int totalDays.
     */
    private float goodDays;

    private float workDays;

    public WorkStateCount(Long idLocal, String vin, Date mStartDate, Date mEndDate,
            int totalDays, float goodDays, float workDays) {
        this.idLocal = idLocal;
        this.vin = vin;
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
        this.totalDays = totalDays;
        this.goodDays = goodDays;
        this.workDays = workDays;
    }

    /**
     * Leaves idLocal null, so a DAO insert lets the database choose the key.
     */
    public WorkStateCount(String vin, Date mStartDate, Date mEndDate, int totalDays, float goodDays, float workDays) {
        this.vin = vin;
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
        this.totalDays = totalDays;
        this.goodDays = goodDays;
        this.workDays = workDays;
    }

    /**
     * Leaves the dates and vin null and the numeric fields at 0.
     */
    public WorkStateCount() {
    }

    public float getGoodDays() {
        return this.goodDays;
    }

    public Long getIdLocal() {
        return this.idLocal;
    }

    public Date getMEndDate() {
        return this.mEndDate;
    }

    public Date getMStartDate() {
        return this.mStartDate;
    }

    public int getTotalDays() {
        return this.totalDays;
    }

    public String getVIN() {
        return this.vin;
    }

    public float getWorkDays() {
        return this.workDays;
    }

    public void setGoodDays(float goodDays) {
        this.goodDays = goodDays;
    }

    public void setIdLocal(Long idLocal) {
        this.idLocal = idLocal;
    }

    public void setMEndDate(Date mEndDate) {
        this.mEndDate = mEndDate;
    }

    public void setMStartDate(Date mStartDate) {
        this.mStartDate = mStartDate;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public void setVIN(String vin) {
        this.vin = vin;
    }

    public void setWorkDays(float workDays) {
        this.workDays = workDays;
    }

}
