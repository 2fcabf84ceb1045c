/*
 * Takes the VIN search response for SearchActivity and rewrites vinResults, the list its adapter
 * shows. A success with a VIN array hides the history label and lists the VINs in array order,
 * while a failed request leaves the list empty. Loading changes are ignored.
 */
package com.renvaza.hjhvh.ui.activity;

import android.view.View;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.bean.fast.VinListBean;

class VinSearchCallback implements BaseActivity.RequestCallback<VinListBean> {

    final SearchActivity activity;

    VinSearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }

    @Override
    public void onResult(VinListBean result, boolean isSuccess) {
        if (isSuccess) {
            activity.vinResults.clear();
            if (result != null && result.getVins() != null) {
                final String[] strings = result.getVins();
                activity.historyView.setVisibility(View.GONE);

                // Duplicates in the array are kept.
                for (String item : strings) {
                    activity.vinResults.add(item);
                }

                activity.adapter.setItems(activity.vinResults);
            }
        } else {
            // No match: the list shows no VIN.
            activity.vinResults.clear();
            activity.adapter.setItems(activity.vinResults);
        }
    }
}
