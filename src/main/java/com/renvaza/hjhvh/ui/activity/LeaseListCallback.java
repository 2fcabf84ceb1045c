/*
 * Handles the lease customer list reply for LeaseManagerActivity. On success the customers are
 * written to the local store and the screen reloads its list from that store. On failure the empty
 * page is shown instead, and the loading layout is tied to the request's progress.
 */
package com.renvaza.hjhvh.ui.activity;

import android.view.View;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.bean.fast.CstInfo;

import java.util.List;

class LeaseListCallback implements BaseActivity.RequestCallback<List<CstInfo>> {
    final LeaseManagerActivity activity;

    LeaseListCallback(LeaseManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<CstInfo> data, boolean isSuc) {
        if (isSuc && data != null) {
            activity.noDataLayout.setVisibility(View.GONE);
            activity.netErrorLayout.setVisibility(View.GONE);
            // All records are written in one transaction and rows with the same key are replaced,
            // so running the request again updates entries without duplicating them.
            activity.cstInfoDao.insertOrReplaceInTx(data);
            // The list is read back from the local store, so it also holds stored entries that
            // this reply did not include.
            activity.loadLocalList();
        } else {
            // Both a failed request and a null list show the no-data layout, not the network error
            // layout.
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.netErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
        activity.loadingLayout.setVisibility(isCompleted ? View.GONE :
                View.VISIBLE);
    }
}
