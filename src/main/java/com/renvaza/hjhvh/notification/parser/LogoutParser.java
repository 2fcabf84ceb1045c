/*
 * Maps the whole message onto LogoutMessage fields by name with fastjson; a null message returns
 * null, and malformed JSON throws JSONException.
 */
package com.renvaza.hjhvh.notification.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.notification.bean.LogoutMessage;

/**
 * 远程退出消息（4）：{msgType, content:{imei}}
 */
public class LogoutParser extends MessageParser {

    @Override
    public LogoutMessage parse(String message) throws JSONException {
        if (message == null) {
            return null;
        }
        return JSON.parseObject(message, LogoutMessage.class);
    }
}
