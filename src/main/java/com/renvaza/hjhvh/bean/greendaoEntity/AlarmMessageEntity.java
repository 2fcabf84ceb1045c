/*
 * Holds one alarm message row: a string id, user and rent ids, a shown flag, two named areas with
 * counts, three further counts, a type and a time. AlarmMessageEntityDao fills it through the
 * fifteen-argument constructor or the setters and reads it through the getters, so the accessor
 * names, not the field names, are what the DAO depends on.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

/**
 * Entity mapped to table "ALARM_MESSAGE_ENTITY".
 */
public class AlarmMessageEntity {

    /**
     * Primary key in the DAO; its column is NOT NULL, so it must be set before an insert.
     */
    private String msgId;
    private int userId;
    private int rentSpId;
    private int rentCstId;
    private String rentCstName;
    /**
     * Reachable through two accessor pairs, getIsShown/setIsShown (used by the DAO) and
     * isShown/setShown; both read and write this same field.
     */
    private boolean shown;
    private String areaA;
    /**
     * Primitive counts default to 0 and are stored in NOT NULL columns, so they can never be
     * absent.
     */
    private int countA;
    private String areaB;
    private int countB;
    private int countJianCha;
    private int countZhiBi;
    private int countQuBi;
    private int msgType;
    /**
     * Persisted as epoch milliseconds; null is stored as a NULL column and read back as null.
     */
    private java.util.Date timestamp;

    public AlarmMessageEntity() {
    }

    /**
     * Parameter order matches the DAO column order 0 to 14, which readEntity passes positionally;
     * reordering parameters here breaks loading.
     */
    public AlarmMessageEntity(String msgId, int userId, int rentSpId, int rentCstId, String rentCstName, boolean shown, String areaA, int countA, String areaB, int countB, int countJianCha, int countZhiBi, int countQuBi, int msgType, java.util.Date timestamp) {
        this.msgId = msgId;
        this.userId = userId;
        this.rentSpId = rentSpId;
        this.rentCstId = rentCstId;
        this.rentCstName = rentCstName;
        this.shown = shown;
        this.areaA = areaA;
        this.countA = countA;
        this.areaB = areaB;
        this.countB = countB;
        this.countJianCha = countJianCha;
        this.countZhiBi = countZhiBi;
        this.countQuBi = countQuBi;
        this.msgType = msgType;
        this.timestamp = timestamp;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Accessor name differs from the field name; the DAO calls getRent_SP_ID, so renaming it
     * breaks persistence.
     */
    public int getRent_SP_ID() {
        return rentSpId;
    }

    public void setRent_SP_ID(int rentSpId) {
        this.rentSpId = rentSpId;
    }

    public int getRent_CST_ID() {
        return rentCstId;
    }

    public void setRent_CST_ID(int rentCstId) {
        this.rentCstId = rentCstId;
    }

    public String getRent_CST_Name() {
        return rentCstName;
    }

    public void setRent_CST_Name(String rentCstName) {
        this.rentCstName = rentCstName;
    }

    public boolean getIsShown() {
        return shown;
    }

    public void setIsShown(boolean shown) {
        this.shown = shown;
    }

    public String getAreaA() {
        return areaA;
    }

    public void setAreaA(String areaA) {
        this.areaA = areaA;
    }

    public int getCountA() {
        return countA;
    }

    public void setCountA(int countA) {
        this.countA = countA;
    }

    public String getAreaB() {
        return areaB;
    }

    public void setAreaB(String areaB) {
        this.areaB = areaB;
    }

    public int getCountB() {
        return countB;
    }

    public void setCountB(int countB) {
        this.countB = countB;
    }

    public int getCountJianCha() {
        return countJianCha;
    }

    public void setCountJianCha(int countJianCha) {
        this.countJianCha = countJianCha;
    }

    public int getCountZhiBi() {
        return countZhiBi;
    }

    public void setCountZhiBi(int countZhiBi) {
        this.countZhiBi = countZhiBi;
    }

    public int getCountQuBi() {
        return countQuBi;
    }

    public void setCountQuBi(int countQuBi) {
        this.countQuBi = countQuBi;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public java.util.Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(java.util.Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Alias of getIsShown over the same field.
     */
    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

}
