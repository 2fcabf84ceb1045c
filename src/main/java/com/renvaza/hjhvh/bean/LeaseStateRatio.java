/*
 * Plain entity pairing a VIN and a start and end date with a VEH_State value and a days count.
 * LeaseStateRatioDao stores it in LEASE_STATE_RATIO through the getters, the setters and the
 * six-argument constructor.
 */
package com.renvaza.hjhvh.bean;

import java.util.Date;

public class LeaseStateRatio{
    /**
     * Row key. It is null until the entity is inserted, and then the DAO sets it to the SQLite row
     * id.
     */
    private Long idLocal;
    private String VIN;
    private Date mStartDate;
    private Date mEndDate;
    private int VEH_State;
    private int days;
    /**
     * LeaseStateRatioDao.readEntity calls this constructor with the columns in table order.
     */
    public LeaseStateRatio(Long idLocal, String VIN, Date mStartDate,
            Date mEndDate, int VEH_State, int days) {
        this.idLocal = idLocal;
        this.VIN = VIN;
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
        this.VEH_State = VEH_State;
        this.days = days;
    }
    /**
     * Leaves idLocal null, so inserting lets the database assign the key.
     */
    public LeaseStateRatio(String VIN, Date mStartDate, Date mEndDate,
            int VEH_State, int days) {
        this.VIN = VIN;
        this.mStartDate = mStartDate;
        this.mEndDate = mEndDate;
        this.VEH_State = VEH_State;
        this.days = days;
    }
    /**
     * Leaves both ints at 0 and the reference fields null.
     */
    public LeaseStateRatio() {
    }
    public int getDays() {
        return this.days;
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
    public int getVEH_State() {
        return this.VEH_State;
    }
    public String getVIN() {
        return this.VIN;
    }
    public void setDays(int days) {
        this.days = days;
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
    public void setVEH_State(int VEH_State) {
        this.VEH_State = VEH_State;
    }
    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
