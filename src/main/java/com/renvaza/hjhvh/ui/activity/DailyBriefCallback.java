/*
 * Fills DailyBriefActivity from the daily brief reply and keeps a local copy of it. On success it
 * hides the empty and error pages, rebuilds the module views from the new data and saves the
 * record under the current user id. On failure it shows the empty page. The loading view is shown
 * while the request runs.
 */
package com.renvaza.hjhvh.ui.activity;

import android.util.Log;
import android.view.View;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.bean.greendaoEntity.DailyBriefInfo;

class DailyBriefCallback implements BaseActivity.RequestCallback<DailyBriefInfo> {
    final DailyBriefActivity activity;

    DailyBriefCallback(DailyBriefActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DailyBriefInfo data, boolean isSuc) {
        if (isSuc && data != null) {
            activity.noDataPage.setVisibility(View.GONE);
            activity.netErrorPage.setVisibility(View.GONE);
            activity.briefInfo = data;
            // The id is overwritten with userId, so insertOrReplace keeps a single saved brief per
            // user and replaces the old one.
            activity.briefInfo.setId(activity.userId);
            // Module items for indices 0 to 4 replace the shown ones after briefInfo is assigned.
            activity.briefContainer.removeAllViews();
            for (int i = 0; i < 5; i++) {
                activity.addModuleItem(i);
            }
            // The views are built before saving, so a failing save is only logged and the screen
            // still shows the data.
            try {
                activity.dailyBriefDao.insertOrReplace(activity.briefInfo);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(activity.logTag + "insertOrReplace", String.valueOf(e.getMessage()));
            }
        } else {
            // The no-data page stands for both a failed request and a null body, and the network
            // error page stays hidden.
            activity.noDataPage.setVisibility(View.VISIBLE);
            activity.netErrorPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
        // isCompleted false shows the loading view and true hides it.
        activity.loadView.setVisibility(isCompleted ? View.GONE :
                View.VISIBLE);
    }
}
