/*
 * Applies the server reply to a custom code change for CustomCodeVehicleFragment by showing a
 * Snackbar on its list. On success it also reloads the vehicle list so the regrouped codes appear.
 */
package com.renvaza.hjhvh.f.fragment;

import android.support.design.widget.Snackbar;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.BaseResult;

import app.ui.BaseActivity;

class ChangeResultCallback implements BaseActivity.RequestCallback<BaseResult> {

    final CustomCodeVehicleFragment fragment;

    ChangeResultCallback(CustomCodeVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {

    }

    @Override
    public void onResult(BaseResult item, boolean success) {

        // Snackbars are anchored to recyclerView, so replies that arrive after detach or before
        // the view exists are dropped.
        if (fragment.detached || fragment.recyclerView == null) return;

        // Failed or empty replies show no message at all.
        if (!success || item == null) {
            return;
        }

        int result = item.getResult();

        // Result 1 means success and triggers a reload. Result 6 selects the repeat message, and
        // any other value shows the generic failure.
        if (result == 1) {
            Snackbar.make(fragment.recyclerView, R.string.change_success, Snackbar.LENGTH_SHORT).show();
            fragment.loadVehicles();
        } else
            Snackbar.make(fragment.recyclerView, result == 6 ? R.string.change_fail_repeat : R.string.change_fail, Snackbar.LENGTH_SHORT).show();
    }
}
