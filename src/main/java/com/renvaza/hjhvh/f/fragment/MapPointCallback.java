/*
 * Handles each page of the owner's machine list request. When loading begins, it stops the
 * pull-to-refresh spinner and shows the loading view for page 1. A non-empty result is appended to
 * pointList and redisplayed, and the whole accumulated list is saved as the user's MachineListInfo
 * row. An empty or failed first page shows the no-data view.
 */
package com.renvaza.hjhvh.f.fragment;

import app.ui.BaseActivity;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.MachineListInfo;

import java.util.List;

class MapPointCallback implements BaseActivity.RequestCallback<List<LocationMapPointInfo>> {
    final MachineListFragment owner;

    MapPointCallback(final MachineListFragment base) {
        owner = base;
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
        owner.refreshLayout.setRefreshing(false);

        if (!isCompleted) {
            if (owner.pageNo == 1) {
                owner.showLoading();
            }

            // Once the request is under way, TouchBlocker passes touches again and the next page
            // may load.
            owner.refreshing = false;
        }
    }

    @Override
    public void onResult(List<LocationMapPointInfo> result, boolean ok) {
        if (!owner.isDetached() && ok && result != null && !result.isEmpty()) {
            owner.showList();
            owner.pointList.addAll(result);
            owner.refreshAdapter();
            //更新数据库表
            owner.machineDao.insertOrReplace(new MachineListInfo(owner.userId, owner.pointList));
        } else {
            // An empty later page leaves the list as it is, so scrolling past the end changes
            // nothing on screen.
            if (owner.pageNo == 1) {
                owner.showNoData();
            }
        }
    }
}
