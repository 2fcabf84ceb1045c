/*
 * Loads the next page of messages when the list comes to rest at its end. onScrolled records the
 * last visible index from the layout manager. When scrolling goes idle with that index on the
 * adapter's final item, no load running and a network present, pageNo is raised and loadMessages
 * is called. MessageListLoadCallback lowers pageNo again if that page comes back empty.
 */
package com.renvaza.hjhvh.ui.activity;

import android.support.v7.widget.RecyclerView;

import app.util.NetworkHelper;

class MessageListScrollListener extends RecyclerView.OnScrollListener {
    private int lastVisiblePosition;

    final MessageTypeListActivity activity;

    MessageListScrollListener(MessageTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reached the last item: load the next page, unless one is loading or there is no network
            if (lastVisiblePosition + 1 == activity.adapter.getItemCount() && !activity.isLoading
                    && NetworkHelper.isNetworkAvailable(activity.context)) {
                activity.pageNo++;
                activity.loadMessages();
            }
        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = activity.layoutManager.findLastVisibleItemPosition();
    }
}
