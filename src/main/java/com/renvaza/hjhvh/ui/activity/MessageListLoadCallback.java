/*
 * Receives each page of messages for MessageTypeListActivity and drives its paging state. A
 * non-empty page is appended to messages and the adapter is refreshed. An empty first page shows
 * the no-data view, and an empty later page rolls pageNo back and shows a toast. onLoadingChanged
 * keeps isLoading in step with the request, which LoadingTouchBlocker and
 * MessageListScrollListener read, and shows the full-screen loading view only for page 1.
 */
package com.renvaza.hjhvh.ui.activity;

import android.view.View;

import app.ui.BaseActivity;
import app.util.FileUtils;

import com.renvaza.hjhvh.notification.bean.NewBaseMessage;

import java.util.List;

class MessageListLoadCallback implements BaseActivity.RequestCallback<List<NewBaseMessage>> {
    final MessageTypeListActivity activity;

    MessageListLoadCallback(MessageTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<NewBaseMessage> result, boolean success) {
        activity.isLoading = false;
        if (success && !result.isEmpty()) {
            activity.noDataLayout.setVisibility(View.GONE);
            activity.netErrorLayout.setVisibility(View.GONE);
            activity.messages.addAll(result);
            activity.refreshAdapter();
        } else if (activity.pageNo == 1) {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.netErrorLayout.setVisibility(View.GONE);
        } else {
            // The page that brought nothing is asked for again on the next scroll.
            activity.pageNo--;
            FileUtils.showToast(activity.context, "\u5df2\u5168\u90e8\u52a0\u8f7d\uff01");
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
        // LoadingTouchBlocker swallows touches while a request is in flight.
        activity.isLoading = !isCompleted;
        if (isCompleted) {
            activity.loadingView.setVisibility(View.GONE);
        } else if (activity.pageNo == 1) {
            activity.noDataLayout.setVisibility(View.GONE);
            activity.netErrorLayout.setVisibility(View.GONE);
            activity.loadingView.setVisibility(View.VISIBLE);
        }

    }
}
