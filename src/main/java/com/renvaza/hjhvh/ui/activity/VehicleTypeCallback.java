/*
 * Receives MainActivity's vehicle-type lookup and opens VehicleInfoActivity with the returned VIN
 * and type. A failed request or null data does nothing. An empty or "0" type, or a null VIN, shows
 * a "VIN码错误" toast instead.
 */
package com.renvaza.hjhvh.ui.activity;

import android.text.TextUtils;

import app.ui.BaseActivity;
import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.VehType;

/**
 * 根据车辆类型查询结果跳转至车辆详情页面的请求回调
 */
class VehicleTypeCallback implements BaseActivity.RequestCallback<VehType> {
    final MainActivity activity;

    VehicleTypeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(VehType data, boolean isSuccess) {
        if (isSuccess) {
            if (data != null) {
                String vehType = data.getVehType();
                String vin = data.getVin();
                if (TextUtils.isEmpty(vehType) || "0".equals(vehType) || vin == null) {
                    FileUtils.showToast(activity.context, "VIN码错误");
                    return;
                }
                VehicleInfoActivity.start(activity.context, vin, vehType);
                // The new screen opens with the app's own enter and exit animations.
                activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {

    }
}
