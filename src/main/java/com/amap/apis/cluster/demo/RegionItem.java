package com.amap.apis.cluster.demo;

import com.amap.api.maps.model.LatLng;
import com.amap.apis.cluster.ClusterItem;

/**
 * A point of the map: position, title (the vehicle's VIN) and the icon resource drawn when it
 * stands alone.
 */
public class RegionItem implements ClusterItem {
    private final LatLng latLng;
    private final String title;
    private final int icon;

    public RegionItem(LatLng latLng, String title, int icon) {
        this.latLng = latLng;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public LatLng getPosition() {
        return latLng;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
