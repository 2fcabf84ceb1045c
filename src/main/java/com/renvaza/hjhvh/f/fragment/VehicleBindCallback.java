/*
 * Handles the vehicle-binding request: on a successful, non-null reply it stores the list in the
 * owning BoundVehicleFragment and passes it to setVehicles.
 */
package com.renvaza.hjhvh.f.fragment;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.bean.fast.VehicleBindInfo;

import java.util.List;

/**
 * 车辆绑定数据请求结果回调
 */

class VehicleBindCallback implements BaseActivity.RequestCallback<List<VehicleBindInfo>> {
    final BoundVehicleFragment owner;

    VehicleBindCallback(BoundVehicleFragment host) {
        this.owner = host;
    }

    @Override
    public void onResult(List<VehicleBindInfo> content, boolean success) {
        // A failure or a null list leaves the fragment's current data as it was.
        if ((!success) || (content == null)) return;

        this.owner.vehicles = content;
        this.owner.setVehicles(content);
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }
}
