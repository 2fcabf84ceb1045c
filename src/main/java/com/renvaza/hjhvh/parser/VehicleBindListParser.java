/*
 * Turns a JSON array response into a list of VehicleBindInfo objects, one per element, with
 * fastjson. A null response gives null.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.VehicleBindInfo;

import java.util.List;

import app.parse.BaseParser;

public class VehicleBindListParser extends BaseParser<List<VehicleBindInfo>> {

	@Override
	public List<VehicleBindInfo> parse(String response) throws JSONException {
		if (response == null) {
			return null;
		}
		return JSON.parseArray(response, VehicleBindInfo.class);
	}
}
