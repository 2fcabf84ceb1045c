/*
 * Parses a JSON array response into a list of CustomVehicleInfo objects with fastjson. Unlike
 * several sibling parsers, it keeps the parseEmptyMessage behaviour of BaseParser.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.CustomVehicleInfo;

import java.util.List;

import app.parse.BaseParser;

public class CustomVehicleInfoListParser extends BaseParser<List<CustomVehicleInfo>> {

    @Override
    public List<CustomVehicleInfo> parse(String response) throws JSONException {
        if (response == null) {
            // A null response returns here, before fastjson is called.
            return null;
        }
        return JSON.parseArray(response, CustomVehicleInfo.class);
    }
}
