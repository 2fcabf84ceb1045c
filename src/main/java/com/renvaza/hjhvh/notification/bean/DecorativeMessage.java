/*
 * Wraps a list of messages of one kind together with an integer kind tag, and counts how many of
 * them haven't been shown.
 */
package com.renvaza.hjhvh.notification.bean;

import java.util.List;

public class DecorativeMessage<T extends BaseMessage> {
    private int msgType;
    private List<T> content;

    public DecorativeMessage() {
    }

    /**
     * Empties the list itself before dropping the reference, so any other holder of the same list
     * passed to setContent also sees it empty. When content is already null, nothing happens.
     */
    public void clear() {
        if (this.content == null) {
            return;
        }
        this.content.clear();
        this.content = null;
    }

    public List<T> getContent() {
        return this.content;
    }

    public int getMsgType() {
        return this.msgType;
    }

    /**
     * Walks the list and counts entries whose shown flag is false. For three messages with one
     * shown the result is 2, and a null or empty list gives 0.
     */
    public int getUnshowCount() {
        int sum = 0;
        if (this.content != null && !this.content.isEmpty()) {
            for (T msg : this.content) {
                if (!msg.isShown()) {
                    ++sum;
                }
            }
        }
        return sum;
    }

    public void setContent(List<T> object) {
        this.content = object;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
