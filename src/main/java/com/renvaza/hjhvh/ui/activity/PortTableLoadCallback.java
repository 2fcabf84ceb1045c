/*
 * Delivers the result of the port-table request to PortTableActivity. A failed, null or empty
 * result shows a short Snackbar on refreshLayout; anything else goes to showPortTable. When
 * loading completes, the refresh indicator is stopped whatever the outcome, and the start of
 * loading is not handled here.
 */
package com.renvaza.hjhvh.ui.activity;

import android.support.design.widget.Snackbar;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.PortTableItem;

import java.util.ArrayList;

class PortTableLoadCallback implements BaseActivity.RequestCallback<ArrayList<ArrayList<PortTableItem>>> {

    final PortTableActivity activity;

    PortTableLoadCallback(PortTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<ArrayList<PortTableItem>> result, boolean success) {
        if (!success || result == null || result.isEmpty()) {
            Snackbar.make(activity.refreshLayout, R.string.get_port_error, Snackbar.LENGTH_SHORT).show();
        } else {
            activity.showPortTable(result);
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
        if (isCompleted) {
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
