/*
 * Maps a JSON object response onto a VehType with fastjson, or returns null for a null response.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.VehType;

import app.parse.BaseParser;

public class VehTypeParser extends BaseParser<VehType> {

	@Override
	public String parseEmptyMessage(String msg) throws JSONException {
		// Returns null for every msg.
		return null;
	}

	@Override
	public VehType parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseObject(response, VehType.class);
    }

}
