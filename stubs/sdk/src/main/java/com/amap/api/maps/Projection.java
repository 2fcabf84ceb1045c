/*
 * Stand-in for com.amap.api.maps.Projection of the AMap 3D map SDK (com.amap.api:3dmap), whose jar
 * needs native map libraries that cannot load here. Only the members the app calls.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/**
 * Converts between LatLng and pixels of the map view, using Web Mercator with 256 px tiles at the
 * map's current camera: the camera target is the centre of the view. Tilt and bearing are ignored.
 */
public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize(map.getCameraPosition().zoom);
        LatLng target = map.getCameraPosition().target;
        double x = worldX(latLng.longitude, size) - worldX(target.longitude, size);
        double y = worldY(latLng.latitude, size) - worldY(target.latitude, size);
        return new Point((int) Math.round(x + map.viewWidth() / 2.0),
                (int) Math.round(y + map.viewHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(map.getCameraPosition().zoom);
        LatLng target = map.getCameraPosition().target;
        double x = worldX(target.longitude, size) + point.x - map.viewWidth() / 2.0;
        double y = worldY(target.latitude, size) + point.y - map.viewHeight() / 2.0;
        double lon = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lon);
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    static double worldY(double latitude, double size) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }
}
