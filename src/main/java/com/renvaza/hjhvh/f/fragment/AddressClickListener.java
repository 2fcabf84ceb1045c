/*
 * Handles a tap on the address button in a vehicle's info window. It shows a loading text, creates
 * the fragment's shared AddressResolver on first use, and points the resolver's callback at this
 * holder. It then starts a reverse lookup from the vehicle's coordinates.
 */
package com.renvaza.hjhvh.f.fragment;

import android.util.Log;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.LocationMapPointInfo;
import com.renvaza.hjhvh.util.AddressResolver;

class AddressClickListener implements View.OnClickListener {
    final LocationFragment.ViewHolder holder;
    final LocationFragment fragment;
    final LocationMapPointInfo info;

    AddressClickListener(LocationFragment locationFragment, LocationFragment.ViewHolder holder,
                         LocationMapPointInfo vehicle) {
        fragment = locationFragment;
        this.holder = holder;
        info = vehicle;
    }

    @Override
    public void onClick(View v) {
        // The colour is reset on each tap, so the text is readable whatever colour the button was
        // bound with earlier.
        holder.addressButton.setTextColor(fragment.getResources().getColor(R.color.black));
        holder.addressButton.setText("正在获取...");
        if (fragment.addressResolver == null)
            fragment.addressResolver = new AddressResolver(fragment.context);

        // The fragment shares one resolver, so the callback is set on every tap to send the next
        // result to this holder.
        fragment.addressResolver.setCallback(new AddressCallback(this));
        // A latitude or longitude of exactly zero counts as no position, so no lookup is made and
        // a no-address text is shown instead.
        if (info.getGLat() != 0.0f && info.getGLon() != 0.0f)
            fragment.addressResolver.searchAddress(new LatLng(info.getGLat(), info.getGLon()));
        else {
            holder.addressButton.setText("无地址信息");
            Log.i("点击查看地址", "无地址信息");
        }
    }
}
