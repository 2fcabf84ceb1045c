/*
 * Stores a successful, non-null lease result on the owning LeaseFragment and then asks it to show
 * the info list. Failures, null results and loading changes are ignored.
 */
package com.renvaza.hjhvh.f.fragment;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.bean.fast.VehicleLeaseInfo;

class VehicleLeaseCallback implements BaseActivity.RequestCallback<VehicleLeaseInfo> {

    final LeaseFragment owner;

    VehicleLeaseCallback(LeaseFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {

    }

    @Override
    public void onResult(VehicleLeaseInfo leaseInfo, boolean success) {
        if (success && leaseInfo != null) {
            owner.leaseInfo = leaseInfo;
            owner.showInfoList();
        }
    }
}
