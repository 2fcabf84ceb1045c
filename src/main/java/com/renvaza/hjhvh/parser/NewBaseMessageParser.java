/*
 * A standalone helper, not a BaseParser subclass, that converts one JSON object string into a
 * NewBaseMessage, or returns null for null input.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.notification.bean.NewBaseMessage;

public class NewBaseMessageParser {
	public NewBaseMessage parseMessage(String content) throws JSONException{
		if (content == null){
			return null;
		}
		return JSON.parseObject(content, NewBaseMessage.class);
	}
}
