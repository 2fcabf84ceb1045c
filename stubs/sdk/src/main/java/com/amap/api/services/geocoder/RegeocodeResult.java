/*
 * Stand-in for com.amap.api.services.geocoder.RegeocodeResult of the AMap search SDK
 * (com.amap.api:search), whose real calls go to AMap's web service, which is not reachable here.
 * Only the members the app calls.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private RegeocodeQuery query;
    private RegeocodeAddress address;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
