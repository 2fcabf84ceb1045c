/*
 * Converts a response string into a BaseResult object through fastjson. A null response returns
 * null without calling the library.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.BaseResult;

import app.parse.BaseParser;

public class BaseResultParser extends BaseParser<BaseResult> {
    @Override
    public String parseEmptyMessage(String msg) throws JSONException {
        // Returns null for every message, whatever text msg holds.
        return null;
    }

    @Override
    public BaseResult parse(String result) throws JSONException {
        if (result == null) {
            return null;
        }
        return JSON.parseObject(result, BaseResult.class);

    }

}
