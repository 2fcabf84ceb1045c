/*
 * Request with a HashMap payload, a response parser, and a server address defaulting to
 * AppConfig.serverUrl.
 */
package com.renvaza.hjhvh_base.bean;

import app.parse.BaseParser;
import app.util.AppConfig;

import java.util.HashMap;

/**
 * Volley请求封装，网络数据源请求
 */
public class VolleyRequest extends BaseRequest<HashMap<String, Object>> {
    public String ip = AppConfig.serverUrl;
    public BaseParser<?> parser;
}
