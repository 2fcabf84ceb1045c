/*
 * Base class for the push message parsers. parseCode reads the msgType field, which is shared by
 * every message, and each subclass's parse turns the full text into its own type.
 */
package com.renvaza.hjhvh.notification.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 推送自定义消息解析：消息都是 JSON，以 msgType 作为消息代码
 */
public abstract class MessageParser {

    /**
     * 读取消息代码 msgType；不是 JSON 对象或没有 msgType 时返回 0（接收方丢弃 0 及以下的代码）
     */
    public int parseCode(String message) {
        try {
            JSONObject json = JSON.parseObject(message);
            // When parseObject yields no object, or msgType is missing, the code falls back to 0.
            Integer code = json == null ? null : json.getInteger("msgType");
            return code == null ? 0 : code;
        } catch (JSONException | ClassCastException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 解析整条消息
     */
    public abstract Object parse(String message) throws JSONException;
}
