/*
 * Parses a {msgType, content} message whose content type depends on the code. prepare must run
 * first on the same text: it stores the code in msgType, and parse then reads content as
 * AlarmMessage for code 2 and as ErrorMessage for any other code. If prepare was never called,
 * msgType is 0, so content is read as ErrorMessage.
 */
package com.renvaza.hjhvh.notification.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.renvaza.hjhvh.notification.bean.AlarmMessage;
import com.renvaza.hjhvh.notification.bean.DecorativeMessage;
import com.renvaza.hjhvh.notification.bean.ErrorMessage;

/**
 * {msgType, content:[…]} 消息解析：prepare 按消息代码选定 content 的类型，
 * 报警（2）为 AlarmMessage，其余为 ErrorMessage
 */
public class DecorativeMessageParser extends MessageParser {

    /**
     * The code saved by the last prepare; it is shared state, so prepare and parse calls for one
     * message must not be mixed with another's.
     */
    private int msgType;

    public void prepare(String message) {
        msgType = parseCode(message);
    }

    @Override
    public DecorativeMessage<?> parse(String message) throws JSONException {
        if (message == null) {
            return null;
        }
        if (msgType == 2) {
            return JSON.parseObject(message, new TypeReference<DecorativeMessage<AlarmMessage>>() {
            });
        }
        return JSON.parseObject(message, new TypeReference<DecorativeMessage<ErrorMessage>>() {
        });
    }
}
