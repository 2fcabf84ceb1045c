/*
 * Converts a JSON array response into a list of UnRentVehInfo objects through fastjson and returns
 * null for a null response.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.UnRentVehInfo;

import java.util.List;

import app.parse.BaseParser;

public class UnRentVehListParser extends BaseParser<List<UnRentVehInfo>> {

	@Override
	public String parseEmptyMessage(String msg) throws JSONException {
		// Ignores msg and always returns null.
		return null;
	}

	@Override
	public List<UnRentVehInfo> parse(String response) throws JSONException {
		if (response == null) {
			return null;
		}
		return JSON.parseArray (response, UnRentVehInfo.class);
	}
}
