/*
 * Plain entity pairing a VIN and a start and end date with an ErrCode value and a Count.
 * ErrorCodeCountDao stores it in ERROR_CODE_COUNT and reaches its fields through the getters, the
 * setters and the six-argument constructor.
 */
package com.renvaza.hjhvh.bean;

import java.util.Date;

public class ErrorCodeCount{
    /**
     * Row key. It is null until the entity is inserted, and then the DAO writes the SQLite row id
     * here.
     */
    private Long idLocal;
    private String VIN;
    private Date mStartDate;
    private Date mEndDate;
    private int ErrCode;
    private int Count;

    public ErrorCodeCount() {
    }

    /**
     * Leaves idLocal null, so an insert lets the database assign the key.
     */
    public ErrorCodeCount(String VIN, Date mStartDate, Date mEndDate, int errCode, int count) {
        this.VIN = VIN;
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
        ErrCode = errCode;
        Count = count;
    }

    /**
     * ErrorCodeCountDao.readEntity calls this constructor with the columns in table order.
     */
    public ErrorCodeCount(Long idLocal, String VIN, Date mStartDate, Date mEndDate, int errCode, int count) {
        this.idLocal = idLocal;
        this.VIN = VIN;
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
        ErrCode = errCode;
        Count = count;
    }

    public int getCount() {
        return Count;
    }

    public int getErrCode() {
        return ErrCode;
    }

    public Long getIdLocal() {
        return idLocal;
    }

    public Date getMEndDate() {
        return mEndDate;
    }

    public Date getMStartDate() {
        return mStartDate;
    }

    public String getVIN() {
        return VIN;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setErrCode(int errCode) {
        ErrCode = errCode;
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

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    /**
     * Dates print through Date.toString and VIN is wrapped in quotes, so a null VIN shows as
     * VIN='null'.
     */
    @Override
    public String toString() {
        return "ErrorCodeCount{" +
                "idLocal=" + idLocal +
                ", VIN='" + VIN + '\'' +
                ", mStartDate=" + mStartDate +
                ", mEndDate=" + mEndDate +
                ", ErrCode=" + ErrCode +
                ", Count=" + Count +
                '}';
    }
}
