/*
 * Sends fetched location filter conditions to the owner's right drawer, but only on success; a
 * failed request leaves the drawer's current data unchanged.
 */
package com.renvaza.hjhvh.f.fragment;

import app.ui.BaseActivity;
import com.renvaza.hjhvh.bean.fast.LocationSiftInfo;

/**
 * 位置筛选回调
 */
class LocationSiftCallback implements BaseActivity.RequestCallback<LocationSiftInfo> {
    final MachineListFragment owner;

    LocationSiftCallback(final MachineListFragment base) {
        owner = base;
    }

    /**
     * Loading changes are ignored; the fetched conditions fill the filter drawer.
     */
    @Override
    public void onLoadingChanged(boolean isCompleted) {

    }

    @Override
    public void onResult(LocationSiftInfo result, boolean ok) {
        if (ok) owner.rightDrawer.refreshSiftData(result);
    }


}
