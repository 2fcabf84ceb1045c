/*
 * Cached device-list vehicles for one user, in the same shape as LocationMapInfo: an id key and a
 * list of LocationMapPointInfo.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

import java.util.List;

/**
 * 设备列表页已加载的车辆（按用户缓存）
 */
public class MachineListInfo {
    /**
     * Primitive, so an unset id is 0 rather than null.
     */
    private long id;
    /**
     * Null until it is set through the constructor or setVehList.
     */
    private List<LocationMapPointInfo> vehList;

    public MachineListInfo() {
    }

    public MachineListInfo(long id, List<LocationMapPointInfo> vehList) {
        this.id = id;
        this.vehList = vehList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<LocationMapPointInfo> getVehList() {
        return vehList;
    }

    public void setVehList(List<LocationMapPointInfo> vehList) {
        this.vehList = vehList;
    }
}
