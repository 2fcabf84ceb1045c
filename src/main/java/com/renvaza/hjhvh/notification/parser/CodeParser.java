/*
 * Parses a fault or notice message into DecorativeMessage<ErrorMessage> with fastjson. The
 * anonymous TypeReference subclass keeps the generic argument at runtime, so content items become
 * ErrorMessage. A null message returns null, and malformed JSON throws JSONException.
 */
package com.renvaza.hjhvh.notification.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.renvaza.hjhvh.notification.bean.DecorativeMessage;
import com.renvaza.hjhvh.notification.bean.ErrorMessage;

/**
 * 读取消息代码；故障（1）与通知（6）消息 {msgType, content:[ErrorMessage…]} 也由它解析
 */
public class CodeParser extends MessageParser {

    @Override
    public DecorativeMessage<ErrorMessage> parse(String message) throws JSONException {
        if (message == null) {
            return null;
        }
        return JSON.parseObject(message, new TypeReference<DecorativeMessage<ErrorMessage>>() {
        });
    }
}
