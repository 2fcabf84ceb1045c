/*
 * Handles the reply to adding a vehicle from AddNewVehiclesActivity. A result of exactly 1 returns
 * RESULT_OK and closes the screen. Any other value shows a short snackbar error anchored on the
 * vehicle list. A failed request or null data does nothing at all.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.support.design.widget.Snackbar;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.BaseResult;

class AddVehicleCallback implements BaseActivity.RequestCallback<BaseResult> {

    final AddNewVehiclesActivity activity;

    AddVehicleCallback(AddNewVehiclesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResult data, boolean success) {
        if (!success || data == null) {
            return;
        }

        if (data.getResult() == 1) { //添加车辆成功
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Snackbar.make(activity.vehicleList, R.string.vehicle_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {

    }
}
