package com.amap.apis.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 聚合点中的一个点
 */
public interface ClusterItem {
    /**
     * 点的位置
     */
    LatLng getPosition();

    /**
     * A cluster of one item puts this on its marker's title (LocationFragment finds the vehicle by
     * it).
     */
    String getTitle();
}
