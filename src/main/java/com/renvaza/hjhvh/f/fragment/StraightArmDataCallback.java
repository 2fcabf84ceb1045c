/*
 * Takes the straight-arm state request's result for StraightArmStateFragment: a successful,
 * non-null bean goes to showVehicleState, and when loading ends the refresh spinner is stopped if
 * it is running.
 */
package com.renvaza.hjhvh.f.fragment;

import app.ui.BaseActivity;
import com.renvaza.hjhvh.bean.fast.StraightArmVehiclesStateInfo;

class StraightArmDataCallback implements BaseActivity.RequestCallback<StraightArmVehiclesStateInfo> {

    final StraightArmStateFragment fragment;

    StraightArmDataCallback(StraightArmStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(StraightArmVehiclesStateInfo bean, boolean success) {
        // Only successful results are drawn here. A failed request (success false) is ignored.
        if (success && bean != null) {
            fragment.showVehicleState(bean);
        }
    }

    @Override
    public void onLoadingChanged(boolean finished) {
        // The spinner stops whether the result succeeded or not; the null check skips a fragment
        // with no refresh layout set.
        if (finished && fragment.refreshLayout != null && fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
