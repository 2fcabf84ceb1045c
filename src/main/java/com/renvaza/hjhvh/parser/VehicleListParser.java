/*
 * Reads the vehList array out of a JSON object response and converts it into a list of
 * LocationMapPointInfo items.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

import java.lang.reflect.Type;
import java.util.List;

import app.parse.BaseParser;

public class VehicleListParser extends BaseParser<List<LocationMapPointInfo>> {

    @Override
    public String parseEmptyMessage(String msg) throws JSONException {
        return null;
    }

    @Override
    public List<LocationMapPointInfo> parse(String result) throws JSONException, org.json.JSONException {
        if (result == null) {
            return null;
        }
        // The Gson TypeToken subclass captures ArrayList<LocationMapPointInfo> as a generic Type.
        // fastjson's parseObject accepts that Type and builds typed elements from it.
        Type type = new LocationMapPointTypeToken().getType();
        org.json.JSONObject jsonObject = new org.json.JSONObject (result);
        // A missing or JSON-null vehList returns null instead of an empty list.
        if (!jsonObject.isNull("vehList"))
            return JSON.parseObject(jsonObject.getString("vehList"),type);
        return null;
    }
}
