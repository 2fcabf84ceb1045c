/*
 * Defines the fields every stored notification shares: a message id, two integer ids, a timestamp
 * and a shown flag. It also requires each subclass to turn itself into its own storage entity.
 */
package com.renvaza.hjhvh.notification.bean;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseMessage implements Serializable {
    private String msgId;
    private int rentSpId;
    private int userId;
    private Date timestamp;
    private boolean shown;

    public String getMsgId() {
        return this.msgId;
    }

    public int getRent_SP_ID() {
        return this.rentSpId;
    }

    public Date getTimestamp() {
        return this.timestamp;
    }

    public int getUserId() {
        return this.userId;
    }

    /**
     * DecorativeMessage.getUnshowCount counts the messages for which this returns false.
     */
    public boolean isShown() {
        return this.shown;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setRent_SP_ID(int rentSpId) {
        this.rentSpId = rentSpId;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Subclasses narrow the Object return to their own entity type and write msgType onto that
     * entity, as AlarmMessage and ErrorMessage do.
     */
    public abstract Object toEntity(int msgType);
}
