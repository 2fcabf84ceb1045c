/*
 * Shows vehicle map points, one row per LocationMapPointInfo, all in a single row layout.
 * onBindViewHolder stores the point on the holder and turns its string-coded fields into icons and
 * labels. Each row click opens that vehicle's details through VehicleInfoClickListener. setPoints
 * swaps in a new list, and a null list counts as zero rows.
 */
package com.renvaza.hjhvh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

import java.util.List;

public class LocationMapAdapter extends RecyclerView.Adapter<LocationMapAdapter.MapPointViewHolder> {
    /**
     * Package-private so VehicleInfoClickListener can use it for toasts and for starting the
     * detail screen.
     */
    final Context context;
    private List<LocationMapPointInfo> points;

    public LocationMapAdapter(Context context, List<LocationMapPointInfo> points) {
        this.points = points;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares view type 0, so any recycled holder fits any position.
        return 0;
    }

    @Override
    public LocationMapAdapter.MapPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lv_item_machine_list, parent, false);
        return new LocationMapAdapter.MapPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LocationMapAdapter.MapPointViewHolder holder, int position) {
        // With a null list getItemCount returns 0, so this guard only matters if the list is
        // cleared between count and bind.
        if (this.points == null) return;
        // The holder keeps the bound point, and it is the same object handed to the click listener
        // below.
        holder.point = this.points.get(position);

        if (null == holder.point) return;
        final LocationMapPointInfo point = holder.point;

        // Types are matched by substring. "GTB" is checked first, so a type containing both codes
        // gets the arm icon. Any other or no type keeps its space but is INVISIBLE.
        if (FileUtils.isNotEmpty(point.getVehType())) {
            holder.vehicleTypeIcon.setVisibility(View.VISIBLE);
            final String type = point.getVehType();
            if (type.contains("GTB")) {
                holder.vehicleTypeIcon.setImageResource(R.mipmap.ic_arm);
            } else if (type.contains("GTJ")) {
                holder.vehicleTypeIcon.setImageResource(R.mipmap.ic_cutting_fork);
            } else {
                holder.vehicleTypeIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.vehicleTypeIcon.setVisibility(View.INVISIBLE);
        }

        // The VIN and time each get a fixed label prefix, and only when non-empty.
        if (FileUtils.isNotEmpty(point.getVin()))
            holder.vinText.setText("车号：" + point.getVin());

        if (FileUtils.isNotEmpty(point.getLastDataRevTime()))
            holder.timeText.setText("时间：" + point.getLastDataRevTime());

        // Only "0" and "1" select one of two fixed labels. Any other non-empty value sets no text.
        if (FileUtils.isNotEmpty(point.getStartup())) {
            if (point.getStartup().equals("0")) {
                holder.powerText.setText("关机");
            } else if (point.getStartup().equals("1")) {
                holder.powerText.setText("开机");
            }
        }

        if (FileUtils.isNotEmpty(point.getOnline())) {
            Drawable icon;
            // The online value picks both a label and an icon drawn above the text. As with
            // startup, only "0" and "1" are handled.
            if (point.getOnline().equals("0")) {
                icon = context.getResources().getDrawable(R.mipmap.ic_offline);
                holder.onlineText.setText("离线");
                holder.onlineText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            } else if (point.getOnline().equals("1")) {
                icon = context.getResources().getDrawable(R.mipmap.ic_online);
                holder.onlineText.setText("在线");
                holder.onlineText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
        }

        if (FileUtils.isNotEmpty(point.getArrears())) {
            Drawable icon;
            // Arrears changes only the icon above the text and never sets a label.
            if (point.getArrears().equals("0")) {
                icon = context.getResources().getDrawable(R.mipmap.ic_no_arrears);
                holder.arrearsText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            } else if (point.getArrears().equals("1")) {
                icon = context.getResources().getDrawable(R.mipmap.ic_arrears);
                holder.arrearsText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
        }

        if (null != point.getLockState()) {
            Drawable icon;
            LocationMapPointInfo.LockState lockState = point.getLockState();
            // The row counts as locked when either lock flag equals "1". For example, firstLock
            // "0" with secondLock "1" gives the lock icon and label. Both flags must be non-null
            // once a LockState exists, because equals is called on each of them.
            if (lockState.getFirstLock().equals("1") || lockState.getSecondLock().equals("1")) {
                icon = context.getResources().getDrawable(R.mipmap.ic_lock);
                holder.lockText.setText("锁机");
            } else {
                icon = context.getResources().getDrawable(R.mipmap.ic_unlock);
                holder.lockText.setText("解锁");
            }

            holder.lockText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }

        // A fresh listener is built on each bind so a recycled row opens the point it currently
        // shows.
        holder.itemView.setOnClickListener(new VehicleInfoClickListener(LocationMapAdapter.this, point));
    }

    /**
     * Only the reference is replaced and nothing is notified, so the caller must notify the
     * adapter before the RecyclerView shows the new list.
     */
    public void setPoints(List<LocationMapPointInfo> points) {
        this.points = points;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return this.points == null ? 0 : this.points.size();
    }

    /**
     * Caches the row's views. Every lookup assumes lv_item_machine_list contains these ids.
     */
    public class MapPointViewHolder extends RecyclerView.ViewHolder {

        private final ImageView vehicleTypeIcon;
        /**
         * Holds the same view passed to the ViewHolder constructor.
         */
        public final View itemView;

        public final TextView vinText;

        public final TextView timeText;

        public final TextView powerText;

        public final TextView onlineText;

        public final TextView arrearsText;

        public final TextView lockText;
        /**
         * The point bound most recently, set in onBindViewHolder.
         */
        public LocationMapPointInfo point;

        public MapPointViewHolder(View view) {
            super(view);
            itemView = view;

            vehicleTypeIcon = (ImageView) itemView.findViewById(R.id.vehicle_type_icon);
            vinText = (TextView) itemView.findViewById(R.id.vin);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            powerText = (TextView) itemView.findViewById(R.id.tv_on_or_off);
            onlineText = (TextView) itemView.findViewById(R.id.tv_online);
            arrearsText = (TextView) itemView.findViewById(R.id.tv_arrears);
            lockText = (TextView) itemView.findViewById(R.id.tv_lock);
        }
    }

}
