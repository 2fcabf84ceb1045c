/*
 * Stand-in for com.amap.api.maps.model.Marker of the AMap 3D map SDK (com.amap.api:3dmap), whose
 * jar needs native map libraries that cannot load here. Only the members the app calls.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * A marker held by an AMap. Its info window is the view the map's InfoWindowAdapter returns; the
 * map shows it inside the map view while it is open.
 */
public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Object object;
    private boolean removed;

    /** Made by AMap.addMarker only. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.position = options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Places the marker at a screen pixel of the map view, kept as the LatLng under it. */
    public void setPositionByPixels(int x, int y) {
        position = map.getProjection().fromScreenLocation(new android.graphics.Point(x, y));
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void showInfoWindow() {
        if (!removed) map.showInfoWindowOf(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindowOf(this);
    }

    public boolean isInfoWindowShown() {
        return !removed && map.isInfoWindowShownFor(this);
    }

    /** Takes the marker (and its open info window) off the map. */
    public void remove() {
        if (removed) return;
        hideInfoWindow();
        removed = true;
        map.removeMarker(this);
    }

    public boolean isRemoved() {
        return removed;
    }
}
