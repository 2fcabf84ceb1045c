/*
 * Loads the next page of the owner's list when scrolling stops on the last item, using the last
 * visible position that onScrolled records from the owner's layout manager.
 */
package com.renvaza.hjhvh.f.fragment;

import android.support.v7.widget.RecyclerView;
import app.util.NetworkHelper;

/**
 * 滚动加载监听类
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private int lastVisiblePosition;
    final MachineListFragment owner;

    LoadMoreScrollListener(final MachineListFragment base) {
        owner = base;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // With 20 items, position 19 plus 1 equals the count, so loading starts only once the
        // final row shows and no refresh is running.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == owner.adapter.getItemCount() && !owner.refreshing && NetworkHelper.isNetworkAvailable(owner.context)) { //滑动到底部
            owner.pageNo++;
            owner.loadDeviceList();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = owner.layoutManager.findLastVisibleItemPosition();
    }
}
