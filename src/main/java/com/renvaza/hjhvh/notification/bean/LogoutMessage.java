/*
 * Pairs an integer message kind with a content object that carries a device identifier string; it
 * is a plain holder with no logic of its own.
 */
package com.renvaza.hjhvh.notification.bean;

public class LogoutMessage {
    private int msgType;
    private LogoutMessageContent content;

    public LogoutMessageContent getContent() {
        return content;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setContent(LogoutMessageContent content) {
        this.content = content;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
