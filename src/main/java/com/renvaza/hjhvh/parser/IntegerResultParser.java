/*
 * Reads the integer stored under the top-level result key of a JSON object response.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import app.parse.BaseParser;

public class IntegerResultParser extends BaseParser<Integer> {

	@Override
	public Integer parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
		JSONObject jsonObject = JSON.parseObject(response);
        // A missing key gives null: {"result":3} returns 3, while {"code":0} returns null.
        if (jsonObject.containsKey("result")) {
			return jsonObject.getInteger("result");
        }
		return null;
    }
}
