/*
 * Converts a JSON object response into a LoginInfo with fastjson and returns null for a null
 * response.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.LoginInfo;

import app.parse.BaseParser;

public class LoginInfoParser extends BaseParser<LoginInfo> {

    @Override
    public String parseEmptyMessage(String msg) throws JSONException {
        // Discards msg and returns null.
        return null;
    }

    @Override
    public LoginInfo parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseObject(response, LoginInfo.class);
    }

}
