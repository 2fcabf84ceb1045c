/*
 * Deserializes a JSON object string into HomeCountData with fastjson. A null input gives null, and
 * parseEmptyMessage is left to BaseParser.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.HomeCountData;

import app.parse.BaseParser;

public class HomeCountDataParser extends BaseParser<HomeCountData> {

    @Override
    public HomeCountData parse(String json) throws JSONException {
        if (json == null) {
            return null;
        }
        return JSON.parseObject(json, HomeCountData.class);

    }

}
