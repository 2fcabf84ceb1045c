/*
 * Tapping anywhere on the map hides the info window of the fragment's selected marker, but only
 * when one is selected and its window is showing.
 */
package com.renvaza.hjhvh.f.fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class MapClickListener implements AMap.OnMapClickListener {
    final LocationFragment fragment;

    MapClickListener(LocationFragment locationFragment) {
        fragment = locationFragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (fragment.selectedMarker != null && fragment.selectedMarker.isInfoWindowShown())
            fragment.selectedMarker.hideInfoWindow();
    }
}
