/*
 * Passes a successful, non-null vehicle list reply to CustomCodeVehicleFragment.setVehicles.
 * Failed or null replies are dropped without any message, and loading changes are ignored.
 */
package com.renvaza.hjhvh.f.fragment;

import com.renvaza.hjhvh.bean.fast.CustomVehicleInfo;

import app.ui.BaseActivity;

import java.util.List;

class CustomVehicleListCallback implements BaseActivity.RequestCallback<List<CustomVehicleInfo>> {

    final CustomCodeVehicleFragment fragment;

    CustomVehicleListCallback(CustomCodeVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {

    }

    @Override
    public void onResult(List<CustomVehicleInfo> item, boolean success) {
        if (success && item != null) {
            fragment.setVehicles(item);
        }
    }
}
