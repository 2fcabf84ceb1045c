/*
 * Cached map vehicle points for one user. id is the row key, and LocationMapInfoDao stores vehList
 * as a single text column through a converter.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

import java.util.List;

/**
 * 地图页车辆点位（服务器返回，并按用户缓存）
 */
public class LocationMapInfo {
    /**
     * Primitive, so an unset id is 0 rather than null.
     */
    private long id;
    private List<LocationMapPointInfo> vehList;

    public LocationMapInfo() {
    }

    public LocationMapInfo(long id, List<LocationMapPointInfo> vehList) {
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
