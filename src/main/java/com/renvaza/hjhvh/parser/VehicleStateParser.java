/*
 * Converts a JSON object response into a VehicleStateInfo with fastjson and returns null for null
 * input.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.VehicleStateInfo;

import app.parse.BaseParser;

public class VehicleStateParser extends BaseParser<VehicleStateInfo> {

	@Override
	public String parseEmptyMessage(String msg) throws JSONException {
		// Always returns null, regardless of msg.
		return null;
	}

	@Override
	public VehicleStateInfo parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseObject(response, VehicleStateInfo.class);
    }

}
