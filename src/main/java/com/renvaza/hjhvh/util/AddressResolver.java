/*
 * Turns a map coordinate into a formatted address using AMap's asynchronous reverse geocoding,
 * then hands the text to an AddressCallback. searchAddress starts the lookup, and the answer
 * arrives later in onRegeocodeSearched. That method passes either the address or a localized error
 * string to the callback without a null check, so setCallback must be called before any lookup
 * completes.
 */
package com.renvaza.hjhvh.util;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.renvaza.hjhvh.R;

/**
 * 地址解析器
 *
 */
public class AddressResolver implements GeocodeSearch.OnGeocodeSearchListener {

    private GeocodeSearch geocodeSearch;
    private Context context;
    private AddressCallback callback;

    public AddressResolver(Context context){
        this.context = context;
        // One GeocodeSearch instance is created here and reused for every lookup this resolver
        // makes.
        geocodeSearch = new GeocodeSearch(context);
    }

    /**
     * 高德API地址解析
     */
    public void searchAddress(LatLng latLng) {
        //逆地理编码
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // 第一个参数表示一个Latlng，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    public void setCallback(AddressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 with a result has an address; anything else is reported as a failure.
        String address = rCode == 1000 && result != null
                ? result.getRegeocodeAddress().getFormatAddress()
                : context.getString(R.string.machine_location_geo_error);
        callback.onAddressResolved(address);
    }

    /**
     * Left empty, because this class only issues reverse geocoding queries.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    public interface AddressCallback {
        void onAddressResolved(String address);
    }

}
