/*
 * Holds one row of the CST_INFO table: an int, a long id, an int type code, and ten free-text
 * fields such as cell, card, WeChat, company, title, address, telephone, email and a detail
 * string. CstInfoDao builds it through the thirteen-argument constructor when reading a cursor
 * row, and reads it back through the getters when it binds insert or update statements. rentCstId
 * is the table's primary key column _id, so it identifies the row; after an insert the DAO writes
 * the row id back into it.
 */
package com.renvaza.hjhvh.bean.fast;

import java.io.Serializable;

/**
 * Entity mapped to table "CST_INFO".
 */
public class CstInfo implements Serializable {

    /**
     * Stored in RENT_SP_ID, which is declared NOT NULL; as a primitive int it reads 0 when never
     * set.
     */
    int rentSpId;
    /**
     * Primary key, mapped to column _id; being a primitive long, an unset value is 0 rather than
     * null.
     */
    long rentCstId;
    String rentCstName;
    String rentCstCell;
    String rentCstCard;
    /**
     * Also a NOT NULL integer column; it defaults to 0 like the other primitives.
     */
    int rentCstType;
    String weChat;
    String company;
    String title;
    String address;
    String telNum;
    String email;
    String detail;

	/**
	 * Fixed serialization version; if it changes, instances serialized under the old value fail to
	 * deserialize.
	 */
	public static final long serialVersionUID = 0L;

    /**
     * Leaves every field at its Java default: 0 for the numbers and null for all the strings.
     */
    public CstInfo() {
    }

    /**
     * Argument order follows ordinals 0 to 12 in CstInfoDao.Properties, and readEntity passes
     * cursor values in that order, so reordering parameters of the same type would silently swap
     * fields.
     */
    public CstInfo(int rentSpId, long rentCstId, String rentCstName, String rentCstCell, String rentCstCard, int rentCstType, String weChat, String company, String title, String address, String telNum, String email, String detail) {
        this.rentSpId = rentSpId;
        this.rentCstId = rentCstId;
        this.rentCstName = rentCstName;
        this.rentCstCell = rentCstCell;
        this.rentCstCard = rentCstCard;
        this.rentCstType = rentCstType;
        this.weChat = weChat;
        this.company = company;
        this.title = title;
        this.address = address;
        this.telNum = telNum;
        this.email = email;
        this.detail = detail;
    }

    public int getRentSpId() {
        return rentSpId;
    }

    public void setRentSpId(int rentSpId) {
        this.rentSpId = rentSpId;
    }

    public long getRentCstId() {
        return rentCstId;
    }

    public void setRentCstId(long rentCstId) {
        this.rentCstId = rentCstId;
    }

    public String getRentCstName() {
        return rentCstName;
    }

    public void setRentCstName(String rentCstName) {
        this.rentCstName = rentCstName;
    }

    public String getRentCstCell() {
        return rentCstCell;
    }

    public void setRentCstCell(String rentCstCell) {
        this.rentCstCell = rentCstCell;
    }

    public String getRentCstCard() {
        return rentCstCard;
    }

    public void setRentCstCard(String rentCstCard) {
        this.rentCstCard = rentCstCard;
    }

    public int getRentCstType() {
        return rentCstType;
    }

    public void setRentCstType(int rentCstType) {
        this.rentCstType = rentCstType;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
