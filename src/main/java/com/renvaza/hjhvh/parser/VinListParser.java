/*
 * Maps a JSON object response onto a VinListBean with fastjson. Null input gives null, and
 * parseEmptyMessage is inherited from BaseParser.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.VinListBean;

import app.parse.BaseParser;

public class VinListParser extends BaseParser<VinListBean> {

	@Override
	public VinListBean parse(String response) throws JSONException {
		if (response == null) {
			return null;
		}
		return JSON.parseObject(response, VinListBean.class);
	}
}
