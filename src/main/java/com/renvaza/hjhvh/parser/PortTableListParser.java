/*
 * Builds a table of PortTableItem rows from a JSON array whose elements are themselves arrays,
 * parsing in two passes.
 */
package com.renvaza.hjhvh.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh.bean.fast.PortTableItem;

import java.util.ArrayList;
import java.util.List;

import app.parse.BaseParser;

public class PortTableListParser extends BaseParser<List<List<PortTableItem>>> {

    @Override
    public String parseEmptyMessage(String msg) throws JSONException {
        return null;
    }

    @Override
    public List<List<PortTableItem>> parse(String response) throws JSONException {
        if (response == null) {
            return null;
        }

        List<List<PortTableItem>> listInfo = new ArrayList<>();
        // The first pass keeps each row as raw text. For [[{..},{..}],[{..}]], rows holds two
        // strings that are parsed separately below.
        List<String> rows = JSON.parseArray(response, String.class);
        if (rows == null)
            return null;
        for (String str : rows) {
            // The second pass converts one row's text into its item list, so row order and row
            // count match the outer array.
            listInfo.add(JSON.parseArray(str, PortTableItem.class));
        }

        return listInfo;
    }
}
