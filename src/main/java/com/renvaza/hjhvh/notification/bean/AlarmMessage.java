/*
 * Holds one alarm notification in memory: the inherited ids, timestamp and shown flag, plus two
 * area strings and five counters. The entity constructor and toEntity convert to and from
 * AlarmMessageEntity, the stored form, so a message read from storage can be changed and written
 * back. Both conversions copy the same five inherited fields and the same seven alarm fields, and
 * toEntity also stamps the message kind passed in.
 */
package com.renvaza.hjhvh.notification.bean;

import com.renvaza.hjhvh.bean.greendaoEntity.AlarmMessageEntity;

public class AlarmMessage extends BaseMessage {
    private String areaA;
    private String areaB;
    private int countA;
    private int countB;
    private int countJianCha;
    private int countQuBi;
    private int countZhiBi;
    private int rentCstId;
    private String rentCstName;
    /**
     * Selection flag for deletion that lives only in this object; neither the entity constructor
     * nor toEntity touches it.
     */
    private boolean delSelected;

    /**
     * Leaves strings null, counts 0 and flags false, to be filled through the setters.
     */
    public AlarmMessage(){

    }

    /**
     * Builds the in-memory message from a stored row. The msgType kept on the entity isn't read
     * back, so the kind must be supplied again when calling toEntity.
     */
    public AlarmMessage(AlarmMessageEntity alarmMessageEntity){
        setMsgId(alarmMessageEntity.getMsgId());
        setUserId(alarmMessageEntity.getUserId());
        setShown(alarmMessageEntity.isShown());
        setRent_SP_ID(alarmMessageEntity.getRent_SP_ID());
        setTimestamp(alarmMessageEntity.getTimestamp());

        setAreaA(alarmMessageEntity.getAreaA());
        setAreaB(alarmMessageEntity.getAreaB());
        setCountA(alarmMessageEntity.getCountA());
        setCountB(alarmMessageEntity.getCountB());
        setCountJianCha(alarmMessageEntity.getCountJianCha());
        setCountQuBi(alarmMessageEntity.getCountQuBi());
        setCountZhiBi(alarmMessageEntity.getCountZhiBi());
    }

    public String getAreaA() {
        return areaA;
    }

    public void setAreaA(String areaA) {
        this.areaA = areaA;
    }

    public String getAreaB() {
        return areaB;
    }

    public void setAreaB(String areaB) {
        this.areaB = areaB;
    }

    public int getCountA() {
        return countA;
    }

    public void setCountA(int countA) {
        this.countA = countA;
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

    public int getCountQuBi() {
        return countQuBi;
    }

    public void setCountQuBi(int countQuBi) {
        this.countQuBi = countQuBi;
    }

    public int getCountZhiBi() {
        return countZhiBi;
    }

    public void setCountZhiBi(int countZhiBi) {
        this.countZhiBi = countZhiBi;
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

    public boolean isDelSelected() {
        return delSelected;
    }

    public void setDelSelected(boolean delSelected) {
        this.delSelected = delSelected;
    }

    /**
     * Creates a fresh entity on every call rather than updating an existing one, so later changes
     * to the returned entity don't flow back into this message.
     */
    @Override
    public AlarmMessageEntity toEntity(int msgType) {
        AlarmMessageEntity alarmMessageEntity = new AlarmMessageEntity();
        alarmMessageEntity.setMsgId(getMsgId());
        alarmMessageEntity.setTimestamp(getTimestamp());
        alarmMessageEntity.setAreaA(getAreaA());
        alarmMessageEntity.setAreaB(getAreaB());
        alarmMessageEntity.setCountA(getCountA());
        alarmMessageEntity.setCountB(getCountB());
        alarmMessageEntity.setCountJianCha(getCountJianCha());
        alarmMessageEntity.setCountQuBi(getCountQuBi());
        alarmMessageEntity.setCountZhiBi(getCountZhiBi());
        // msgType is the only value not taken from this object; the caller's argument decides
        // which kind the stored row is tagged with.
        alarmMessageEntity.setMsgType(msgType);
        alarmMessageEntity.setRent_SP_ID(getRent_SP_ID());
        alarmMessageEntity.setShown(isShown());
        alarmMessageEntity.setUserId(getUserId());
        return alarmMessageEntity;
    }

}
