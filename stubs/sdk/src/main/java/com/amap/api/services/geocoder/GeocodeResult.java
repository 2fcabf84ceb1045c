/*
 * Stand-in for com.amap.api.services.geocoder.GeocodeResult of the AMap search SDK
 * (com.amap.api:search). The app only names it in its listener signatures; forward geocoding is
 * never requested, so it carries nothing.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
