/*
 * Turns a new-style message into a NewBaseMessage with fastjson; null gives null, and malformed
 * JSON throws JSONException.
 */
package com.renvaza.hjhvh.notification.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.notification.bean.NewBaseMessage;

/**
 * 新消息（代码 100–112）：整条消息就是一个 NewBaseMessage
 * {id, msgTitle, msgTime, msgType, viewType, rksj, msgContent:{str1…str7}}
 */
public class NumberedMessageParser extends MessageParser {

    public NewBaseMessage parseNumbered(String message) throws JSONException {
        if (message == null) {
            return null;
        }
        return JSON.parseObject(message, NewBaseMessage.class);
    }

    @Override
    public NewBaseMessage parse(String message) throws JSONException {
        // Delegates so callers using the base type and callers using the typed method get the same
        // result.
        return parseNumbered(message);
    }
}
