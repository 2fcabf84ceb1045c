/*
 * Applies a home count reply to HomeFragment. It stops the refresh spinner, renders the data, and
 * stores a copy tagged with the owner's userId through homeCountDao.insertOrReplace.
 */
package com.renvaza.hjhvh.f.fragment;

import com.renvaza.hjhvh.bean.fast.HomeCountData;

import app.ui.BaseActivity;

class HomeCountCallback implements BaseActivity.RequestCallback<HomeCountData> {

    final HomeFragment owner;

    HomeCountCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
        // Once the request has completed, the pull-to-refresh spinner is stopped.
        if(isCompleted) owner.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResult(HomeCountData item, boolean success) {

        // Stopped on every reply, so a failed load does not leave the spinner running.
        owner.refreshLayout.setRefreshing(false);

        if (success && item != null) {

            owner.renderData(item);

            //须要更新数据库
            HomeCountData data = new HomeCountData(owner.userId, item.getTotal(), item.getCount(), item.getStartup(), item.getPicUrlList(),
                    item.getViewMore(), item.getUrlList(), item.getMessageList(), item.getSubList(), item.getReport());

            // Only successful, non-null replies are stored.
            owner.homeCountDao.insertOrReplace(data);
        }
    }
}
