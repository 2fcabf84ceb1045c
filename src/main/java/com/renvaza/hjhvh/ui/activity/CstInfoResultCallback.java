/*
 * Handles the reply to a CstInfoActivity vehicle change. On result 1 it leaves edit mode and then
 * reloads the vehicle list, and on any other code it shows a vehicle error toast.
 */
package com.renvaza.hjhvh.ui.activity;

import app.ui.BaseActivity;
import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.BaseResult;

class CstInfoResultCallback implements BaseActivity.RequestCallback<BaseResult> {
    final CstInfoActivity activity;

    CstInfoResultCallback(CstInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResult data, boolean isSuc) {
        // A failed request or a null body is ignored without a message, so edit mode stays on.
        if (!isSuc || data == null) {
            return;
        }
        int result = data.getResult();
        if (result == 1) {
            // Edit mode is left before the reload, so the refreshed list is shown in normal mode.
            activity.exitEditMode();
            activity.loadVehicles();
        } else {
            FileUtils.showToast(activity.context,
                    activity.getString(R.string.vehicle_error));
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }
}
