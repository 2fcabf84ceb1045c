/*
 * Stand-in for com.amap.api.maps.AMapUtils of the AMap 3D map SDK (com.amap.api:3dmap), whose jar
 * needs native map libraries that cannot load here. Only the members the app calls.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Great-circle distance in metres between two points (haversine on a 6378137 m sphere). */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        if (a == null || b == null) return 0F;
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * AMap.EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }
}
