/*
 * Stand-in for com.amap.api.trace.LBSTraceClient of the AMap 3D map SDK (com.amap.api:3dmap), whose
 * jar needs native map libraries that cannot load here. Only the members the app calls: the app
 * obtains the client but never asks it for a trace.
 */
package com.amap.api.trace;

import android.content.Context;

public class LBSTraceClient {
    private static LBSTraceClient instance;

    private LBSTraceClient() {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) instance = new LBSTraceClient();
        return instance;
    }
}
