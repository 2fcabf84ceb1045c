/*
 * Converts a JSON object response into a VerifyPhoneNumberResult with fastjson and returns null
 * when the response is null.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.VerifyPhoneNumberResult;

import app.parse.BaseParser;

public class VerifyPhoneNumberResultParser extends BaseParser<VerifyPhoneNumberResult> {

    @Override
    public String parseEmptyMessage(String msg) throws JSONException {
        // Returns null whatever msg holds.
        return null;
    }

    @Override
    public VerifyPhoneNumberResult parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }
        return JSON.parseObject(response, VerifyPhoneNumberResult.class);
    }

}
