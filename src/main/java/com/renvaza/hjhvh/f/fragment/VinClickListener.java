/*
 * Tapping a vehicle's VIN opens its detail screen through the fragment, passing the VIN and the
 * fragment's current vehicle type.
 */
package com.renvaza.hjhvh.f.fragment;

import android.view.View;

import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

class VinClickListener implements View.OnClickListener {
    final LocationFragment fragment;
    final LocationMapPointInfo info;

    VinClickListener(LocationFragment locationFragment, LocationMapPointInfo vehicle) {
        fragment = locationFragment;
        info = vehicle;
    }

    @Override
    public void onClick(View v) {
        fragment.openVehicleInfo(info.getVin(), fragment.vehType);
    }
}
