/*
 * Deserializes a StraightArmVehiclesStateInfo from a JSON object. It then reparses the same text
 * to set the object's stopDesc list explicitly.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.renvaza.hjhvh.bean.fast.StopDesc;
import com.renvaza.hjhvh.bean.fast.StraightArmVehiclesStateInfo;

import java.util.List;

import app.parse.BaseParser;

public class StraightArmVehiclesStateParser extends BaseParser<StraightArmVehiclesStateInfo> {


    @Override
    public StraightArmVehiclesStateInfo parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        StraightArmVehiclesStateInfo armVehiclesStateInfo = JSON.parseObject(response, StraightArmVehiclesStateInfo.class);
        // The second pass runs only when the first pass produced an object, so a null result skips
        // it.
        if (armVehiclesStateInfo != null) {
            JSONObject jsonObject = JSON.parseObject(response);
            // When the stopDesc key is absent, jsonArray is null and the value set by the first
            // pass stays.
            JSONArray jsonArray = jsonObject.getJSONArray("stopDesc");
            if (jsonArray != null) {
                // Each array element becomes one StopDesc, in array order. The list replaces
                // whatever the first pass stored.
                List<StopDesc> list = jsonArray.toJavaList(StopDesc.class);
                armVehiclesStateInfo.setStopDesc(list);
            }

        }
        return armVehiclesStateInfo;
    }

}
