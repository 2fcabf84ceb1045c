package com.renvaza.hjhvh.f.fragment;

import android.os.Handler;
import android.os.Message;

import com.renvaza.hjhvh.ui.view.RightDrawer;

/**
 * 筛选提交处理: the filter drawer's "ok" arrives here as REQUEST_NETWORK. The chosen filters become
 * the device list's filters, the drawer closes and the list reloads from page 1.
 */
class SiftHandler extends Handler {
    final MachineListFragment owner;

    SiftHandler(final MachineListFragment base) {
        owner = base;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == RightDrawer.REQUEST_NETWORK) {
            owner.siftParameter = owner.rightDrawer.getLocationSiftParameter();
            owner.drawerLayout.closeDrawers();
            owner.onRefresh();
        }
    }
}
