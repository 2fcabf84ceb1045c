/*
 * Holds one server message: id, title and time strings, a TextMessage body and a shown flag. The
 * message kind and view type are stored as strings but read and written as ints.
 */
package com.renvaza.hjhvh.notification.bean;

import java.io.Serializable;

public class NewBaseMessage implements Serializable {
    /**
     * This is the only view type constant defined here; getViewType returns 0 when no view type
     * was set.
     */
    public static final int VIEW_TYPE_TEXT_MESSAGE = 1;

    private String id;
    private String msgTitle;
    private String msgTime;
    private String msgType;//消息类型
    private String rksj;
    private TextMessage msgContent;
    private String viewType;
    private boolean shown;

    public String getId() {
        return id;
    }

    public TextMessage getMsgContent() {
        return msgContent;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    /**
     * Parses the stored string on each call. Null gives 0 and "3" gives 3, while a non-numeric
     * string makes Integer.valueOf throw NumberFormatException.
     */
    public int getMsgType() {
        return msgType == null? 0 : Integer.valueOf(msgType);
    }

    public String getRksj() {
        return rksj;
    }

    /**
     * Uses the same conversion as getMsgType: null becomes 0, and otherwise the string is parsed.
     */
    public int getViewType() {
        return viewType == null ? 0 : Integer.valueOf(viewType);
    }

    public boolean isShown() {
        return shown;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgContent(TextMessage msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    /**
     * Stores the int as its decimal string, so setMsgType(12) followed by getMsgType() returns 12.
     */
    public void setMsgType(int msgType) {
        this.msgType = String.valueOf(msgType);
    }

    public void setRksj(String rksj) {
        this.rksj = rksj;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setViewType(int viewType) {
        this.viewType = String.valueOf(viewType);
    }
}
