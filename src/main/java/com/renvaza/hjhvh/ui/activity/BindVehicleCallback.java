/*
 * Handles the server's reply to a vehicle-bind request for BindVehicleActivity. A result of 1
 * closes the screen with RESULT_OK, and any other code shows an error toast.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;

import app.ui.BaseActivity;
import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.BaseResult;

class BindVehicleCallback implements BaseActivity.RequestCallback<BaseResult> {
    final BindVehicleActivity activity;

    BindVehicleCallback(BindVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResult data, boolean isSuc) {
        // A failed request or an empty body is dropped with no message, and the screen stays open.
        if (!isSuc || data == null) {
            return;
        }
        int result = data.getResult();
        // Setting the result before finish() lets the calling screen receive RESULT_OK in its
        // activity-result callback.
        if (result == 1) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Result 0 and every other code other than 1 get different messages, so a reply of 2
            // or -1 shows the general bind failure.
            if (result == 0) {
                FileUtils.showToast(activity.context, activity.getString(R.string.bounded_fail));
            } else {
                FileUtils.showToast(activity.context, activity.getString(R.string.bind_fail));
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }

}
