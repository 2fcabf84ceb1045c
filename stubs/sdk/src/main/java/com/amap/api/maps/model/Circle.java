/*
 * Stand-in for com.amap.api.maps.model.Circle of the AMap 3D map SDK (com.amap.api:3dmap), whose
 * jar needs native map libraries that cannot load here. Only the members the app calls.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * A circle held by an AMap; centre and radius (metres) can be changed after it is added.
 */
public final class Circle {
    private final AMap map;
    private final CircleOptions options;
    private LatLng center;
    private double radius;

    /** Made by AMap.addCircle only. */
    public Circle(AMap map, CircleOptions options) {
        this.map = map;
        this.options = options;
        this.center = options.getCenter();
        this.radius = options.getRadius();
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public void remove() {
        map.removeCircle(this);
    }
}
