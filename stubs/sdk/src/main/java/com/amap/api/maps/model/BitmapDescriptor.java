/*
 * Stand-in for com.amap.api.maps.model.BitmapDescriptor of the AMap 3D map SDK (com.amap.api:3dmap),
 * whose jar needs native map libraries that cannot load here. Only the members the app calls.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * A marker image: a bitmap, a resource id, or the default pin of a hue. Made by
 * BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** Null unless made from a bitmap. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /** Stand-in only: the resource id given to fromResource, else 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** Stand-in only: the hue given to defaultMarker, else -1. */
    public float getHue() {
        return hue;
    }
}
