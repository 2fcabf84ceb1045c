/*
 * Receives a refreshed vehicle point list for a LocationFragment. When the fragment is attached
 * and the request succeeded, a null list becomes empty. The list then replaces the one in
 * locationMapInfo if that exists, and pointInfoFetched redraws from it. Unlike
 * LocationInfoCallback, it writes nothing to the database.
 */
package com.renvaza.hjhvh.f.fragment;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

import java.util.ArrayList;
import java.util.List;

class PointListCallback implements BaseActivity.RequestCallback<List<LocationMapPointInfo>> {
    final LocationFragment fragment;

    PointListCallback(LocationFragment locationFragment) {
        fragment = locationFragment;
    }

    @Override
    public void onResult(List<LocationMapPointInfo> vehicleList, boolean result) {
        if (!(fragment.isDetached()) && result) {
            if (vehicleList == null) {
                vehicleList = new ArrayList<LocationMapPointInfo>();
            }
            if (fragment.locationMapInfo != null)
                fragment.locationMapInfo.setVehList(vehicleList);
            fragment.pointInfoFetched(vehicleList);
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }

}
