package com.renvaza.hjhvh.f.fragment;

import com.renvaza.hjhvh.bean.fast.VehicleStateInfo;

import app.ui.BaseActivity;

class StateCallback implements BaseActivity.RequestCallback<VehicleStateInfo> {
    final MachineStateFragment fragment;

    StateCallback(MachineStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
        // When a load completes, the swipe spinner is stopped. The null check covers loads before
        // the view exists.
        if (isCompleted && fragment.refreshLayout != null && fragment.refreshLayout.isRefreshing())
            fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResult(VehicleStateInfo result, boolean isSuccess) {
        // Failed or null results keep the previous vehicleInfo and leave the views unchanged.
        if (!isSuccess || result == null)
            return;

        fragment.vehicleInfo = result;
        fragment.updateViews();
    }
}
