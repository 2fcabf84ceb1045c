package com.renvaza.hjhvh.ui.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

class FenceCameraChangeListener implements AMap.OnCameraChangeListener {
    final FenceActivity activity;

    FenceCameraChangeListener(FenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // When the camera stops, the fence circle moves to the center marker. Moves in progress
        // are ignored, and so is any stop before the map has loaded and placed the marker.
        if (activity.centerMarker == null)
            return;
        activity.circle.setCenter(activity.centerMarker.getPosition());
    }
}
