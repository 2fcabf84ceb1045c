/*
 * Stand-in for com.amap.api.services.geocoder.GeocodeSearch of the AMap search SDK
 * (com.amap.api:search), whose real calls go to AMap's web service, which is not reachable here.
 * Only the members the app calls. No geocoding service exists here, so the "address" of a point is
 * its coordinates written out in Chinese, e.g. "北纬31.230416，东经121.473701".
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    /** Coordinates already in AMap's (GCJ-02) system. */
    public static final String AMAP = "autonavi";
    /** Raw GPS (WGS-84) coordinates. */
    public static final String GPS = "gps";

    /** AMap's success code (AMapException.CODE_AMAP_SUCCESS). */
    static final int CODE_SUCCESS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers later on the main thread, to the listener set at that time, with code 1000 and the
     * address built from the query point.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                RegeocodeAddress address = new RegeocodeAddress();
                address.setFormatAddress(describe(query.getPoint()));
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), CODE_SUCCESS);
            }
        });
    }

    static String describe(LatLonPoint point) {
        double lat = point.getLatitude(), lon = point.getLongitude();
        return String.format(Locale.ROOT, "%s%.6f，%s%.6f",
                lat >= 0 ? "北纬" : "南纬", Math.abs(lat), lon >= 0 ? "东经" : "西经", Math.abs(lon));
    }
}
