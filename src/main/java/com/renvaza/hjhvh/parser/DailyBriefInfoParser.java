/*
 * Maps a JSON object response onto a DailyBriefInfo entity through fastjson. A null response
 * returns null, and parseEmptyMessage is overridden to yield null.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.greendaoEntity.DailyBriefInfo;

import app.parse.BaseParser;

public class DailyBriefInfoParser extends BaseParser<DailyBriefInfo> {

    @Override
    public String parseEmptyMessage(String msg) throws JSONException {
        // Ignores msg and yields null.
        return null;
    }


    @Override
    public DailyBriefInfo parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseObject(response, DailyBriefInfo.class);
    }

}
