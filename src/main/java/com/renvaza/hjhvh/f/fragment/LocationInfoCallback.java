/*
 * Handles the full map-info response for a LocationFragment. Detached, failed or null results are
 * ignored. Otherwise it stores the info on the fragment, passes its vehicle list to
 * pointInfoFetched and saves it to the database under the fragment's userId.
 */
package com.renvaza.hjhvh.f.fragment;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.bean.greendaoEntity.LocationMapInfo;

class LocationInfoCallback implements BaseActivity.RequestCallback<LocationMapInfo> {
    final LocationFragment fragment;

    LocationInfoCallback(LocationFragment locationFragment) {
        fragment = locationFragment;
    }

    @Override
    public void onResult(LocationMapInfo locationMapInfo, boolean succeed) {
        if (fragment.isDetached() || !succeed || locationMapInfo == null)
            return;
        fragment.locationMapInfo = locationMapInfo;
        fragment.pointInfoFetched(locationMapInfo.getVehList());
        fragment.locationMapInfoDao.insertOrReplace(new LocationMapInfo(fragment.userId, locationMapInfo.getVehList()));
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }
}
