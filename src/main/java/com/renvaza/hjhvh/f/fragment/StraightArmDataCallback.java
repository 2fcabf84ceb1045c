package com.renvaza.hjhvh.f.fragment;

import app.ui.BaseActivity;
import com.renvaza.hjhvh.bean.fast.StraightArmVehiclesStateInfo;

class StraightArmDataCallback implements BaseActivity.Callback2<StraightArmVehiclesStateInfo> {

    final StraightArmStateFragment fragment;

    StraightArmDataCallback(StraightArmStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(StraightArmVehiclesStateInfo bean, boolean isFromCache) {
        // Only cached results are drawn here. A bean with isFromCache false is ignored.
        if (isFromCache && bean != null) {
            fragment.showVehicleState(bean);
        }
    }

    @Override
    public void onLoadingChanged(boolean finished) {
        // Stops the swipe spinner once loading finishes. The view may not exist yet.
        if (finished && fragment.refreshLayout != null && fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
