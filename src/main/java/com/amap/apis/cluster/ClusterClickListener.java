package com.amap.apis.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 聚合点点击事件
 */
public interface ClusterClickListener {
    /**
     * @param marker       the tapped cluster marker
     * @param clusterItems the items the cluster holds
     */
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
