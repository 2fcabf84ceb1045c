/*
 * Handles the server reply to AddCstActivity's submit. A positive result shows a success toast,
 * returns RESULT_OK to the caller and closes the screen. Zero or a negative result shows a failure
 * toast and keeps the form open. Replies that arrive while the activity is finishing, failed
 * requests and null data are ignored without any message.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;

import app.ui.BaseActivity;
import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.BaseResult;

class AddCstSubmitCallback implements BaseActivity.RequestCallback<BaseResult> {

    final AddCstActivity activity;

    AddCstSubmitCallback(AddCstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResult data, boolean status) {
        if (activity.isFinishing() || !status || data == null) {
            return;
        }

        if (data.getResult() > 0) {
            FileUtils.showToast(activity.context, activity.getString(R.string.submit_ok));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            FileUtils.showToast(activity.context, activity.getString(R.string.submit_fail));
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {

    }
}
