package com.amap.apis.cluster;

import com.amap.api.maps.model.CameraPosition;

/**
 * Camera changes of the map, passed on by ClusterOverlay (which listens to the map itself).
 */
public interface ClusterCameraChangeListener {
    void onCameraChange(CameraPosition cameraPosition);

    void onCameraChangeFinish(CameraPosition cameraPosition);
}
