package com.amap.apis.cluster;

import android.graphics.drawable.Drawable;

/**
 * 聚合点图标
 */
public interface ClusterRender {
    /**
     * The icon of the marker drawn for cluster.
     */
    Drawable getDrawable(Cluster cluster);
}
