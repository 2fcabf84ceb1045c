/*
 * Turns a JSON array response into a list of CstInfo objects, one per array element. A null
 * response returns null without parsing.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.CstInfo;

import java.util.List;

import app.parse.BaseParser;

public class CstInfoListParser extends BaseParser<List<CstInfo>> {

    @Override
    public String parseEmptyMessage(String msg) throws JSONException {
        // Always null, whatever msg holds.
        return null;
    }

    @Override
    public List<CstInfo> parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseArray(response, CstInfo.class);
    }
}
