/*
 * One group of map items: a fixed centre, the items that ClusterOverlay adds in grouping order,
 * and the marker that draws the group. The marker is set after the cluster is filled and may be
 * handed on to a newer cluster holding the same items.
 */
package com.amap.apis.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚合点：中心位置、其中的点和地图上代表它的标记
 */
public class Cluster {
    private final LatLng centerLatLng;
    /**
     * getClusterItems returns this live list, and ClusterOverlay compares these lists with equals
     * when it reuses markers, so item order matters.
     */
    private final List<ClusterItem> clusterItems = new ArrayList<ClusterItem>();
    /**
     * Null until the overlay adds a marker for this cluster or passes one on from an older
     * cluster.
     */
    private Marker marker;

    /**
     * The centre stays at the first item's position.
     */
    Cluster(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    void addClusterItem(ClusterItem item) {
        clusterItems.add(item);
    }

    public int getClusterCount() {
        return clusterItems.size();
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public List<ClusterItem> getClusterItems() {
        return clusterItems;
    }

    void setMarker(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }
}
