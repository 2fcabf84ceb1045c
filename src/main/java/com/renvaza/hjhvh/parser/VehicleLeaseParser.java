/*
 * Deserializes a JSON object response into a VehicleLeaseInfo with fastjson and returns null when
 * the response is null. parseEmptyMessage stays inherited from BaseParser.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.VehicleLeaseInfo;

import app.parse.BaseParser;

public class VehicleLeaseParser extends BaseParser<VehicleLeaseInfo> {

    @Override
    public VehicleLeaseInfo parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseObject(response, VehicleLeaseInfo.class);
    }
}
