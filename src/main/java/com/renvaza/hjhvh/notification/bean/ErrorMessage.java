/*
 * Holds one fault notification on top of the inherited base fields: a vehicle id string,
 * description, error code, solution text, customer id and name, type, height, power, area and
 * category. The entity constructor and toEntity copy all of these to and from ErrorMessageEntity,
 * so a stored row survives a round trip apart from its message kind, which toEntity takes as an
 * argument. getIconByCategory maps the category text to one of three drawable resources for
 * display.
 */
package com.renvaza.hjhvh.notification.bean;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.greendaoEntity.ErrorMessageEntity;

public class ErrorMessage extends BaseMessage {
    /**
     * These are the three category values getIconByCategory recognises; a category must equal one
     * of them exactly to pick its own icon.
     */
    public static final String ERROR_MESSAGE_VEHICLE_CATEGORY_ZHIBI = "直臂车";
    public static final String ERROR_MESSAGE_VEHICLE_CATEGORY_QUBI = "曲臂车";
    public static final String ERROR_MESSAGE_VEHICLE_CATEGORY_JIANCHA = "剪叉车";
    private String vin;
    private String desc;
    private int errCode;
    private String solution;
    private int rentCstId;
    private String rentCstName;
    private String type;
    /**
     * Height is held as an int while power is a string; both are copied through the conversions as
     * they are, with no parsing.
     */
    private int high;
    private String power;
    private String area;
    private String category;
    /**
     * Deletion selection flag kept only in memory; the entity conversions don't carry it.
     */
    private boolean delSelected;

    public ErrorMessage(){

    }

    /**
     * Copies every stored field onto this message through the setters. The entity's msgType is not
     * read, because BaseMessage has no field for it.
     */
    public ErrorMessage(ErrorMessageEntity errorMessageEntity){
        setMsgId(errorMessageEntity.getMsgId());
        setVIN(errorMessageEntity.getVIN());
        setUserId(errorMessageEntity.getUserId());
        setShown(errorMessageEntity.isShown());
        setTimestamp(errorMessageEntity.getTimestamp());
        setRent_SP_ID(errorMessageEntity.getRent_SP_ID());
        setRent_CST_Name(errorMessageEntity.getRent_CST_Name());
        setRent_CST_ID(errorMessageEntity.getRent_CST_ID());
        setSolution(errorMessageEntity.getSolution());
        setErrCode(errorMessageEntity.getErrCode());
        setDesc(errorMessageEntity.getDesc());
        setHigh(errorMessageEntity.getHigh());
        setType(errorMessageEntity.getType());
        setPower(errorMessageEntity.getPower());
        setArea(errorMessageEntity.getArea());
        setCategory(errorMessageEntity.getCategory());
    }

    public String getVIN() {
        return vin;
    }

    public void setVIN(String vin) {
        this.vin = vin;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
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

    public String getType() {
        return this.type;
    }

    public int getHigh() {
        return this.high;
    }

    public String getPower() {
        return this.power;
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


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isDelSelected() {
        return delSelected;
    }

    public void setDelSelected(boolean selected) {
        this.delSelected = selected;
    }

    /**
     * Compares category with the constants in order and falls through to the jiancha icon for
     * anything else. So 曲臂车 yields R.mipmap.qubi, while an unrecognised value yields
     * R.mipmap.jiancha.
     */
    public int getIconByCategory(){
        if (category.equals(ERROR_MESSAGE_VEHICLE_CATEGORY_ZHIBI)){
            return R.mipmap.zhibi;
        }else if(category.equals(ERROR_MESSAGE_VEHICLE_CATEGORY_QUBI)){
            return R.mipmap.qubi;
        }else {
            return R.mipmap.jiancha;
        }
    }

    /**
     * Builds a new ErrorMessageEntity on each call and writes the same sixteen fields the entity
     * constructor reads, plus the caller's msgType. As a result, new ErrorMessage(m.toEntity(t))
     * reproduces m except for delSelected.
     */
    @Override
    public ErrorMessageEntity toEntity(int msgType) {
        ErrorMessageEntity errorMessageEntity = new ErrorMessageEntity();
        errorMessageEntity.setMsgId(getMsgId());
        errorMessageEntity.setDesc(getDesc());
        errorMessageEntity.setErrCode(getErrCode());
        errorMessageEntity.setSolution(getSolution());
        errorMessageEntity.setRent_CST_ID(getRent_CST_ID());
        errorMessageEntity.setRent_CST_Name(getRent_CST_Name());
        errorMessageEntity.setMsgType(msgType);
        errorMessageEntity.setRent_SP_ID(getRent_SP_ID());
        errorMessageEntity.setShown(isShown());
        errorMessageEntity.setUserId(getUserId());
        errorMessageEntity.setVIN(getVIN());
        errorMessageEntity.setType(getType());
        errorMessageEntity.setHigh(getHigh());
        errorMessageEntity.setPower(getPower());
        errorMessageEntity.setTimestamp(getTimestamp());
        errorMessageEntity.setArea(getArea());
        errorMessageEntity.setCategory(getCategory());
        return errorMessageEntity;
    }
}
