/*
 * Stand-in for com.amap.api.services.core.LatLonPoint of the AMap search SDK (com.amap.api:search),
 * whose real calls go to AMap's web service, which is not reachable here. Only the members the app
 * calls.
 */
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
