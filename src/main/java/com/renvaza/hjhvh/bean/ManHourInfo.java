/*
 * Mutable record of a vin string, a date and a float mHour, keyed by a nullable Long idLocal that
 * ManHourInfoDao fills in after an insert. The DAO reads and writes it through getIdLocal, getVIN,
 * getMDate, getMHour and their setters. The lower-case getmDate and getmHour pairs read and write
 * the same fields.
 */
package com.renvaza.hjhvh.bean;

import java.util.Date;

public class ManHourInfo {
    private Long idLocal;

    private String vin;

    private Date mDate;

    private float mHour;

    public ManHourInfo(Long idLocal, String vin, Date mDate, float mHour) {
        this.idLocal = idLocal;
        this.vin = vin;
        this.mDate = mDate;
        this.mHour = mHour;
    }

    /**
     * Leaves idLocal null, so an insert through the DAO lets the AUTOINCREMENT column pick the
     * key.
     */
    public ManHourInfo(String vin, Date mDate, float mHour) {
        this.vin = vin;
        this.mDate = mDate;
        this.mHour = mHour;
    }

    public ManHourInfo() {
    }

    /**
     * Unboxes idLocal, so it requires a non-null key; use getIdLocal when the key may still be
     * null.
     */
    public long getId() {
        return this.idLocal;
    }

    public void setId(long id) {
        this.idLocal = id;
    }


    public Long getIdLocal() {
        return idLocal;
    }

    public void setIdLocal(Long idLocal) {
        this.idLocal = idLocal;
    }

    public Date getMDate() {
        return mDate;
    }

    public void setMDate(Date mDate) {
        this.mDate = mDate;
    }

    public float getMHour() {
        return mHour;
    }

    public void setMHour(float mHour) {
        this.mHour = mHour;
    }

    public String getVIN() {
        return vin;
    }

    public void setVIN(String vin) {
        this.vin = vin;
    }

    public Date getmDate() {
        return mDate;
    }

    public void setmDate(Date mDate) {
        this.mDate = mDate;
    }

    public float getmHour() {
        return mHour;
    }

    public void setmHour(float mHour) {
        this.mHour = mHour;
    }

    @Override
    public String toString() {
        return "ManHourInfo{" +
                "idLocal=" + idLocal +
                ", VIN='" + vin + '\'' +
                ", mDate=" + mDate +
                ", mHour=" + mHour +
                '}';
    }
}
