/*
 * Writes a resolved address, with a label prefix, into the address button of the tapped listener's
 * view holder, and logs the same text.
 */
package com.renvaza.hjhvh.f.fragment;

import android.util.Log;

import com.renvaza.hjhvh.util.AddressResolver;

class AddressCallback implements AddressResolver.AddressCallback {
    final AddressClickListener parent;

    AddressCallback(AddressClickListener listener) {
        parent = listener;
    }

    @Override
    public void onAddressResolved(String address) {
        parent.holder.addressButton.setText("地址：" + address);
        Log.i("点击查看地址", address);
    }
}
