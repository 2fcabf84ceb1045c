/*
 * Passes the rented vehicle list for the current customer to CstInfoActivity, and does nothing if
 * the request fails.
 */
package com.renvaza.hjhvh.ui.activity;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.bean.fast.RentVehInfo;

import java.util.List;

class RentVehListCallback implements BaseActivity.RequestCallback<List<RentVehInfo>> {
    final CstInfoActivity activity;

    RentVehListCallback(CstInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<RentVehInfo> data, boolean isSuc) {
        // Replies that arrive while the activity has no customer are dropped, even if they
        // succeeded.
        if (activity.cstInfo == null) {
            return;
        }
        // On failure or a null list the vehicles already shown stay unchanged.
        if (isSuc && data != null) {
            activity.setVehicles(data);
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }
}
