/*
 * Handles the server's answer to a message delete. Result code 1 shows a toast, removes the row at
 * the captured position from the activity's messages, refreshes the adapter and shows the no-data
 * page once the list is empty. An unsuccessful request, a null result or code 0 shows a different
 * toast. The removal is by index, so the position must still point at the same message when the
 * answer arrives.
 */
package com.renvaza.hjhvh.ui.activity;

import android.view.View;

import app.ui.BaseActivity;
import app.util.FileUtils;

class DeleteResultCallback implements BaseActivity.RequestCallback<Integer> {

    final MessageTypeListActivity activity;
    final int position;

    DeleteResultCallback(MessageTypeListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(Integer result, boolean success) {
        if (success && result != null) {
            int code = result;
            // Codes other than 0 and 1 fall through both branches and do nothing, not even a
            // toast.
            if (code != 0) {
                if (code == 1) {
                    FileUtils.showToast(activity.context, "\u5220\u9664\u6210\u529f\uff01");
                    activity.messages.remove(position);
                    activity.adapter.notifyDataSetChanged();
                    if (activity.messages.isEmpty()) {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.netErrorLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                FileUtils.showToast(activity.context, "\u5220\u9664\u5931\u8d25\uff01");
            }
        } else {
            FileUtils.showToast(activity.context, "\u5220\u9664\u5931\u8d25\uff01");
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }
}
