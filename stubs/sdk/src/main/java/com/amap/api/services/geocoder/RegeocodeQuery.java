/*
 * Stand-in for com.amap.api.services.geocoder.RegeocodeQuery of the AMap search SDK
 * (com.amap.api:search), whose real calls go to AMap's web service, which is not reachable here.
 * Only the members the app calls.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * A reverse-geocoding request: the point, the search radius in metres and the coordinate type
 * (GeocodeSearch.AMAP or GeocodeSearch.GPS).
 */
public class RegeocodeQuery {
    private LatLonPoint point;
    private float radius;
    private String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }

    public String getLatLonType() {
        return latLonType;
    }
}
