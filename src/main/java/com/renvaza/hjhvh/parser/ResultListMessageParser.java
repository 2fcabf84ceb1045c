/*
 * Parses NewBaseMessage lists from either a wrapper object carrying resultList or a bare JSON
 * array.
 */
package com.renvaza.hjhvh.parser;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.notification.bean.NewBaseMessage;

import java.util.List;

import app.parse.BaseParser;

public class ResultListMessageParser extends BaseParser<List<NewBaseMessage>> {

	@Override
	public List<NewBaseMessage> parse(String json) throws JSONException {
		if (json == null) {
			return null;
		}

		// If the text is not a JSON object, org.json throws. The error is logged, and the original
		// string is then parsed as the array.
		try {
			org.json.JSONObject object = new org.json.JSONObject(json);
			if (object.has("resultList")) {
				// Replaces json with the resultList text, so {"resultList":[...]} is parsed as its
				// inner array.
				json = object.optString("resultList");
			}
		} catch (org.json.JSONException e) {
			e.printStackTrace();
			Log.e("MessageListParser", e.getMessage());
		}
		return JSON.parseArray(json, NewBaseMessage.class);
	}
}
