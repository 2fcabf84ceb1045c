/*
 * Parses a JSON array response into a list of RentVehInfo objects using fastjson. A null response
 * yields null.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.RentVehInfo;

import java.util.List;

import app.parse.BaseParser;

public class RentVehListParser extends BaseParser<List<RentVehInfo>> {

    @Override
    public String parseEmptyMessage(String msg) throws JSONException {
        // Returns null for any msg.
        return null;
    }

    @Override
    public List<RentVehInfo> parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseArray(response, RentVehInfo.class);
    }
}
