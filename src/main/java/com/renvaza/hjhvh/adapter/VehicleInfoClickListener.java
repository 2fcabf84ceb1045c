/*
 * Opens the detail screen for a tapped map point, passing its VIN and vehicle type to
 * VehicleInfoActivity.start. If the VIN is empty, it shows an error toast instead.
 */
package com.renvaza.hjhvh.adapter;

import android.view.View;

import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;
import com.renvaza.hjhvh.ui.activity.VehicleInfoActivity;

class VehicleInfoClickListener implements View.OnClickListener {

    final LocationMapAdapter adapter;
    final LocationMapPointInfo point;

    VehicleInfoClickListener(LocationMapAdapter a, LocationMapPointInfo p) {
        adapter = a;
        point = p;
    }

    @Override
    public void onClick(View v) {
        // Both values are read when the click happens, from the point captured at bind time.
        final String vin = point.getVin();
        final String devModel = point.getVehType();
        // Only the VIN is checked, so the vehicle type may reach the activity empty.
        if (!FileUtils.isNotEmpty(vin)) {
            FileUtils.showToast(adapter.context, adapter.context.getString(R.string.error_invalid_vehicles_state_info));
            return;
        }

        VehicleInfoActivity.start(adapter.context, vin, devModel);
    }
}
