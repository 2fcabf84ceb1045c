/*
 * Parses a JSON array response into a list of LocationMapPointInfo objects with fastjson's
 * parseArray. A null response yields null, and parseEmptyMessage is inherited from BaseParser.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

import java.util.List;

import app.parse.BaseParser;

public class LocationMapPointListParser extends BaseParser<List<LocationMapPointInfo>> {

    @Override
    public List<LocationMapPointInfo> parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseArray(response, LocationMapPointInfo.class);
    }
}
