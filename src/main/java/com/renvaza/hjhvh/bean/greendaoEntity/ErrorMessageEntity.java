/*
 * Plain data holder for one error message: an id, a VIN, user and rent ids, display text, several
 * classification fields, a shown flag and a timestamp. The fields are reached through getters and
 * setters named after the DAO properties, such as getVIN and getRent_SP_ID, which
 * ErrorMessageEntityDao calls when binding and reading rows. The shown flag has two accessor pairs
 * over the same field.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

import java.util.Date;

public class ErrorMessageEntity {
    private String msgId;
    private int userId;
    private int rentSpId;
    private int rentCstId;
    private String rentCstName;
    private String vin;
    /**
     * Read and written by both isShown/setShown and getIsShown/setIsShown, so either pair sees the
     * other's changes; the DAO uses the getIsShown/setIsShown pair.
     */
    private boolean shown;
    private int errCode;
    private String desc;
    private String solution;
    private String type;
    private int high;
    private String power;
    private String area;
    private String category;
    private int msgType;
    /**
     * The only field the DAO converts: it is stored as a millisecond long and may be null, unlike
     * the int fields.
     */
    private Date timestamp;

    /**
     * Leaves ints at 0, shown at false and references at null; the DAO would store those zeros as
     * real values, since int columns have no null.
     */
    public ErrorMessageEntity() { }

    /**
     * Parameter order is not field order: vin comes second here, right after msgId, matching the
     * column ordinals that readEntity passes in, so reordering these parameters would put cursor
     * values into the wrong fields.
     */
    public ErrorMessageEntity(String msgId, String vin, int userId,
                              int rentSpId, int rentCstId, String rentCstName, boolean shown, int errCode,
                              String desc, String solution, String type, int high, String power,
                              String area, String category, int msgType, Date timestamp) {
        this.msgId = msgId;
        this.vin = vin;
        this.userId = userId;
        this.rentSpId = rentSpId;
        this.rentCstId = rentCstId;
        this.rentCstName = rentCstName;
        this.shown = shown;
        this.errCode = errCode;
        this.desc = desc;
        this.solution = solution;
        this.type = type;
        this.high = high;
        this.power = power;
        this.area = area;
        this.category = category;
        this.msgType = msgType;
        this.timestamp = timestamp;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getVIN() {
        return vin;
    }

    public int getUserId() {
        return userId;
    }

    public int getRent_SP_ID() {
        return rentSpId;
    }

    public int getRent_CST_ID() {
        return rentCstId;
    }

    public String getRent_CST_Name() {
        return rentCstName;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Same value as isShown; kept as the accessor the DAO binds the IS_SHOWN column from.
     */
    public boolean getIsShown() {
        return shown;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getSolution() {
        return solution;
    }

    public String getType() {
        return type;
    }

    public int getHigh() {
        return high;
    }

    public String getPower() {
        return power;
    }

    public String getArea() {
        return area;
    }

    public String getCategory() {
        return category;
    }

    public int getMsgType() {
        return msgType;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setVIN(String vin) {
        this.vin = vin;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRent_SP_ID(int rentSpId) {
        this.rentSpId = rentSpId;
    }

    public void setRent_CST_ID(int rentCstId) {
        this.rentCstId = rentCstId;
    }

    public void setRent_CST_Name(String rentCstName) {
        this.rentCstName = rentCstName;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setIsShown(boolean isShown) {
        this.shown = isShown;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

}
