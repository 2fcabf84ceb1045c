/*
 * Extracts the condition member from a JSON object response and converts it into a
 * LocationSiftInfo with fastjson.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.LocationSiftInfo;

import app.parse.BaseParser;

public class LocationSiftInfoParser extends BaseParser<LocationSiftInfo> {

    @Override
    public String parseEmptyMessage(String msg) throws JSONException {
        return null;
    }

    @Override
    public LocationSiftInfo parse(String result) throws JSONException, org.json.JSONException {
        if (result == null) {
            return null;
        }
        // org.json is used here only to pull out the condition field. Malformed text throws its
        // checked JSONException.
        org.json.JSONObject jsonObject = new org.json.JSONObject (result);
        // isNull is true both when condition is absent and when it is JSON null. Either case
        // returns null.
        if (!jsonObject.isNull("condition"))
            return JSON.parseObject(jsonObject.getString("condition"),LocationSiftInfo.class);
        return null;
    }

}
