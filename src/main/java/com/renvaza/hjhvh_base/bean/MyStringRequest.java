/*
 * Volley string request that attaches two headers to each request. One is a user agent built from
 * the OS release, the locale, the device model and the build ID, then placed into a string
 * resource. The other is an "ak" value read from PrefsStore. The constructor sets up the context
 * and the preferences before Volley can ask for headers.
 */
package com.renvaza.hjhvh_base.bean;

import android.content.Context;
import android.os.Build;

import app.resources.Strings;
import app.util.PrefsStore;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyStringRequest extends StringRequest {

    private Context context;
    private PrefsStore prefs;


    /**
     * init must run here because getHeaders reads both prefs and context.
     */
    public MyStringRequest(Context context, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        this.context = context;
        prefs = new PrefsStore(context);
    }

    /**
     * Builds a fresh map on each call, with the user agent under "UserAgent" and the stored "ak"
     * preference, which is an empty string when missing.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("UserAgent", buildUserAgent());
        headerMap.put("ak", prefs.getString("ak", ""));
        return headerMap;
    }

    /**
     * 构建请求user agent
     */
    private String buildUserAgent(){
        // Builds "release; language-country; model Build/id" and inserts it into the
        // web_user_agent resource with String.format. For example, release 13, locale en_US, model
        // M1 and build B1 give "13; en-us; M1 Build/B1".
        Locale locale = context.getResources().getConfiguration().locale;
        StringBuffer buffer = new StringBuffer();
        String version =  android.os.Build.VERSION.RELEASE;
        // An empty release string falls back to 1.0.
        if (version.length() <= 0) {
            version = "1.0";
        }
        buffer.append(version);
        buffer.append("; ");

        String language = locale.getLanguage();
        if (language != null) {
            buffer.append(language.toLowerCase());
            String country = locale.getCountry();
            if (country != null) {
                buffer.append("-");
                buffer.append(country.toLowerCase());
            }
        } else {
            buffer.append("en");
        }
        // The model is appended only on release builds, where the codename is REL.
        if ("REL".equals(Build.VERSION.CODENAME)) {
            String model = Build.MODEL;
            if (model.length() > 0) {
                buffer.append("; ");
                buffer.append(model);
            }
        }
        String id = Build.ID;
        if (id.length() > 0) {
            buffer.append(" Build/");
            buffer.append(id);
        }
        return String.format(context.getResources().getText(Strings.web_user_agent).toString(),
                buffer);
    }
}
