/*
 * Stand-in for com.amap.api.maps.CameraUpdate of the AMap 3D map SDK (com.amap.api:3dmap), whose
 * jar needs native map libraries that cannot load here. Made by CameraUpdateFactory.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * A camera move, applied by AMap.moveCamera / animateCamera to the map's current camera.
 */
public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng latLng;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng latLng, LatLngBounds bounds, int padding) {
        this.position = position;
        this.latLng = latLng;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this update. A bounds update centres the rectangle and takes the largest
     * zoom (3-19) at which it fits the view less the padding on each side.
     */
    CameraPosition apply(AMap map) {
        CameraPosition current = map.getCameraPosition();
        if (position != null) {
            return position;
        }
        if (latLng != null) {
            return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
        }
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2.0, (sw.longitude + ne.longitude) / 2.0);
        double width = Math.max(1, map.viewWidth() - 2 * padding);
        double height = Math.max(1, map.viewHeight() - 2 * padding);
        float zoom = AMap.MAX_ZOOM;
        while (zoom > AMap.MIN_ZOOM) {
            double size = Projection.worldSize(zoom);
            double w = Projection.worldX(ne.longitude, size) - Projection.worldX(sw.longitude, size);
            double h = Projection.worldY(sw.latitude, size) - Projection.worldY(ne.latitude, size);
            if (w <= width && h <= height) break;
            zoom -= 1F;
        }
        return new CameraPosition(center, zoom, current.tilt, current.bearing);
    }
}
