/*
 * Turns a JSON object response into a LocationMapInfo entity with fastjson and returns null for
 * null input. parseEmptyMessage is overridden to return null.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.greendaoEntity.LocationMapInfo;

import app.parse.BaseParser;

public class LocationMapInfoParser extends BaseParser<LocationMapInfo> {

    @Override
    public String parseEmptyMessage(String msg) throws JSONException {
        // Returns null no matter what msg contains.
        return null;
    }

    @Override
    public LocationMapInfo parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseObject(response, LocationMapInfo.class);
    }
}
