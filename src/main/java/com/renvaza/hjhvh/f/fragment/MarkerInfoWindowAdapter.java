/*
 * Builds the custom info window for map markers. It finds the vehicle whose VIN equals the marker
 * title in the fragment's cached vehicle list. One view is inflated once and reused, with its
 * ViewHolder kept in the view tag, and getInfoContents always returns null.
 */
package com.renvaza.hjhvh.f.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;

class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {
    View infoView;
    final LocationFragment fragment;

    MarkerInfoWindowAdapter(LocationFragment locationFragment) {
        fragment = locationFragment;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 显示信息框时，按标记的标题更新信息框中的内容
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Null is returned before the context or map data exist, or when no vehicle has this
        // marker's title as its VIN.
        if (fragment.context == null
                || fragment.locationMapInfo == null) return null;
        String key = marker.getTitle();
        LocationMapPointInfo info = fragment.findPointByVin(key, fragment.locationMapInfo.getVehList());
        if (info == null) return null;

        LocationFragment.ViewHolder holder;
        // On first use the view is inflated and its child views are stored in the holder. Later
        // calls reuse the holder from the tag.
        if (infoView == null) {
            holder = fragment.new ViewHolder();

            infoView = LayoutInflater.from(fragment.context).inflate(R.layout.map_info_window, null);
            holder.icon = (ImageView) infoView.findViewById(R.id.vehicle_type_icon);
            holder.vin = (TextView) infoView.findViewById(R.id.vin);
            holder.time = (TextView) infoView.findViewById(R.id.tv_time);
            holder.startup = (TextView) infoView.findViewById(R.id.tv_on_or_off);
            holder.online = (TextView) infoView.findViewById(R.id.tv_online);
            holder.arrears = (TextView) infoView.findViewById(R.id.tv_arrears);
            holder.lock = (TextView) infoView.findViewById(R.id.tv_lock);
            holder.addressButton = (TextView) infoView.findViewById(R.id.tv_address);

            infoView.setTag(holder);
        } else {
            holder = (LocationFragment.ViewHolder) infoView.getTag();
        }
        // Showing the already selected marker again returns the view without rebinding it, so text
        // such as a fetched address stays in place.
        if (fragment.selectedMarker != null && fragment.selectedMarker.getTitle().equals(marker.getTitle()))
            return infoView;

        // Records this marker so MapClickListener can hide its window and the next call can detect
        // a repeat.
        fragment.selectedMarker = marker;
        fragment.bindItem(infoView, holder, info);
        return infoView;
    }
}
