package com.amap.apis.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 点聚合图层
 * <p>
 * Items closer together than clusterSize pixels (at the current zoom) share one Cluster; each
 * cluster is one marker on the map, drawn with the renderer's icon (and the item count when it holds
 * more than one). It listens to the map's camera and marker taps itself: tapping a marker reports the
 * cluster's items to the click listener, and every finished camera move groups the items again.
 * Grouping runs on the main thread after the current message, so the renderer and listeners set just
 * after the constructor are used for the first drawing.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private final AMap aMap;
    private final Context context;
    private final List<ClusterItem> clusterItems;
    private final List<Cluster> clusters = new ArrayList<Cluster>();
    /**
     * Cluster radius in pixels; clusterDistance is the same in metres at the current zoom.
     */
    private final int clusterSize;
    private double clusterDistance;
    private ClusterRender clusterRender;
    private ClusterClickListener clusterClickListener;
    private ClusterCameraChangeListener cameraChangeListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable assignTask = new Runnable() {
        @Override
        public void run() {
            assignClusters();
        }
    };
    private boolean destroyed;

    /**
     * @param amap         the map the markers go on
     * @param clusterItems the points, copied
     * @param clusterSize  cluster radius in pixels
     * @param context      used for the count text size
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        this.aMap = amap;
        this.context = context;
        this.clusterItems = clusterItems == null ? new ArrayList<ClusterItem>() : new ArrayList<ClusterItem>(clusterItems);
        this.clusterSize = clusterSize;
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
        scheduleAssign();
    }

    public void setClusterRenderer(ClusterRender render) {
        clusterRender = render;
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        clusterClickListener = listener;
    }

    public void setClusterCameraChangeListener(ClusterCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Moves the camera so every item is in view (with clusterSize * 2 pixels to spare on each side).
     * An empty or null list leaves the camera where it is.
     */
    public void animateCameraByLatLngBounds(List<ClusterItem> items, AMap.CancelableCallback callback) {
        if (destroyed || items == null || items.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : items) {
            builder.include(item.getPosition());
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), clusterSize * 2), callback);
    }

    /**
     * Removes this overlay's markers and stops listening to the map. Nothing is drawn afterwards.
     */
    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacks(assignTask);
        for (Cluster cluster : clusters) {
            if (cluster.getMarker() != null) {
                cluster.getMarker().remove();
            }
        }
        clusters.clear();
        aMap.setOnCameraChangeListener(null);
        aMap.setOnMarkerClickListener(null);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        scheduleAssign();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    /**
     * Taps on this overlay's markers go to the click listener and are consumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Object object = marker.getObject();
        if (!(object instanceof Cluster) || !clusters.contains(object)) {
            return false;
        }
        if (clusterClickListener != null) {
            clusterClickListener.onClick(marker, ((Cluster) object).getClusterItems());
        }
        return true;
    }

    private void scheduleAssign() {
        handler.removeCallbacks(assignTask);
        handler.post(assignTask);
    }

    /**
     * Greedy grouping in item order: an item joins the first cluster whose centre is within
     * clusterDistance metres, otherwise it starts a new cluster at its own position. A cluster that
     * holds the same items as before keeps its marker (so an open info window stays open).
     */
    private void assignClusters() {
        if (destroyed) {
            return;
        }
        clusterDistance = aMap.getScalePerPixel() * clusterSize;

        List<Cluster> newClusters = new ArrayList<Cluster>();
        for (ClusterItem item : clusterItems) {
            LatLng position = item.getPosition();
            Cluster cluster = null;
            for (Cluster candidate : newClusters) {
                if (AMapUtils.calculateLineDistance(position, candidate.getCenterLatLng()) < clusterDistance) {
                    cluster = candidate;
                    break;
                }
            }
            if (cluster == null) {
                cluster = new Cluster(position);
                newClusters.add(cluster);
            }
            cluster.addClusterItem(item);
        }

        List<Cluster> oldClusters = new ArrayList<Cluster>(clusters);
        clusters.clear();
        for (Cluster cluster : newClusters) {
            Cluster same = null;
            for (Cluster old : oldClusters) {
                if (old.getClusterItems().equals(cluster.getClusterItems())) {
                    same = old;
                    break;
                }
            }
            if (same != null && same.getMarker() != null) {
                oldClusters.remove(same);
                cluster.setMarker(same.getMarker());
                cluster.getMarker().setObject(cluster);
            } else {
                addClusterToMap(cluster);
            }
            clusters.add(cluster);
        }
        for (Cluster old : oldClusters) {
            if (old.getMarker() != null) {
                old.getMarker().remove();
            }
        }
    }

    private void addClusterToMap(Cluster cluster) {
        MarkerOptions options = new MarkerOptions()
                .anchor(0.5F, 0.5F)
                .position(cluster.getCenterLatLng())
                .icon(getBitmapDescriptor(cluster));
        if (cluster.getClusterCount() == 1) {
            options.title(cluster.getClusterItems().get(0).getTitle());
        }
        Marker marker = aMap.addMarker(options);
        marker.setObject(cluster);
        cluster.setMarker(marker);
    }

    /**
     * The renderer's drawable as a bitmap, with the item count written in the middle when the
     * cluster holds more than one item. Without a renderer or drawable, the map's default pin.
     */
    private BitmapDescriptor getBitmapDescriptor(Cluster cluster) {
        Drawable drawable = clusterRender == null ? null : clusterRender.getDrawable(cluster);
        if (drawable == null) {
            return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
        }
        float density = context.getResources().getDisplayMetrics().density;
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.round(40 * density);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.round(40 * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        if (cluster.getClusterCount() > 1) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(15 * density);
            float baseline = height / 2F - (paint.descent() + paint.ascent()) / 2F;
            canvas.drawText(String.valueOf(cluster.getClusterCount()), width / 2F, baseline, paint);
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
