/*
 * Parses a JSON array string into a list of NewBaseMessage objects with fastjson. A null input
 * returns null.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.notification.bean.NewBaseMessage;

import java.util.List;

import app.parse.BaseParser;

public class NewBaseMessageListParser extends BaseParser<List<NewBaseMessage>> {

	/**
	 * This no-argument constructor only calls the BaseParser constructor.
	 */
	public NewBaseMessageListParser() {
		super();
	}

	@Override
	public List<NewBaseMessage> parse(String json) throws JSONException{
		if (json == null) {
			return null;
		}
		return JSON.parseArray(json, NewBaseMessage.class);
	}
}
