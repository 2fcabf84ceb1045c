/*
 * Builds the selectable list of vehicles that are not rented in AddNewVehiclesActivity. It stores
 * the raw reply, regroups the vehicles by type into the activity's shared map, and shows the
 * groups through a new adapter. The map is reused between replies but cleared first, so it only
 * holds the latest reply.
 */
package com.renvaza.hjhvh.ui.activity;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.bean.fast.UnRentVehInfo;
import com.renvaza.hjhvh.adapter.MachineListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class UnRentVehListCallback implements BaseActivity.RequestCallback<List<UnRentVehInfo>> {
    final AddNewVehiclesActivity activity;

    UnRentVehListCallback(AddNewVehiclesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<UnRentVehInfo> data, boolean isSuc) {
        // Only a null list is skipped. The isSuc flag is not checked, so a non-null list is used
        // even if the request failed.
        if (data == null) {
            return;
        }
        activity.unRentVehicles = data;
        if (activity.groupedVehicles == null) {
            activity.groupedVehicles = new LinkedHashMap<>();
        }
        if (!activity.groupedVehicles.isEmpty()) {
            activity.groupedVehicles.clear();
        }
        // group the vehicles by their type
        for (UnRentVehInfo vehicle : data) {
            if (vehicle == null) {
                continue;
            }
            String vehType = vehicle.getVehType();
            if (activity.groupedVehicles.containsKey(vehType)) {
                activity.groupedVehicles.get(vehType).add(vehicle);
            } else {
                List<UnRentVehInfo> newList = new ArrayList<>();
                newList.add(vehicle);
                activity.groupedVehicles.put(vehType, newList);
            }
        }
        List entries = activity.buildSelectionList(activity.groupedVehicles);
        // A new adapter is created for every reply, so selections made in the old list are not
        // carried over.
        activity.vehicleAdapter = new MachineListAdapter(entries, activity);
        activity.vehicleAdapter.setSelectable(true);
        activity.vehicleList.setAdapter(activity.vehicleAdapter);
        // The activity itself receives check changes from the new adapter.
        activity.vehicleAdapter.setCheckedListener(activity);
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }

}
