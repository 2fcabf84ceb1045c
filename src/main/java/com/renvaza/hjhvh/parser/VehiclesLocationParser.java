/*
 * Parses a JSON object response into a VehiclesLocationInfo with fastjson. A null response yields
 * null.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.VehiclesLocationInfo;

import app.parse.BaseParser;

public class VehiclesLocationParser extends BaseParser<VehiclesLocationInfo> {

	@Override
	public String parseEmptyMessage(String msg) throws JSONException {
		// Ignores msg and returns null.
		return null;
	}

	@Override
	public VehiclesLocationInfo parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseObject(response, VehiclesLocationInfo.class);
    }

}
