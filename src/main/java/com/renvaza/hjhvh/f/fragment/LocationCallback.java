/*
 * Passes a successful location reply to MachineLocationFragment: it stores the result in
 * locationInfo and calls refreshViews, while failed or null replies and loading changes are
 * ignored.
 */
package com.renvaza.hjhvh.f.fragment;

import com.renvaza.hjhvh.bean.fast.VehiclesLocationInfo;

import app.ui.BaseActivity;

class LocationCallback implements BaseActivity.RequestCallback<VehiclesLocationInfo> {
    final MachineLocationFragment fragment;

    LocationCallback(MachineLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }

    @Override
    public void onResult(VehiclesLocationInfo result, boolean isSuccess) {
        if (!isSuccess || result == null)
            return;

        fragment.locationInfo = result;
        fragment.refreshViews();
    }
}
