/*
 * Stand-in for com.amap.api.services.geocoder.RegeocodeAddress of the AMap search SDK
 * (com.amap.api:search), whose real calls go to AMap's web service, which is not reachable here.
 * Only the members the app calls.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress;

    public RegeocodeAddress() {
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }
}
