/*
 * Contract the host activity of MachineListFragment must implement; it sends network requests for
 * the fragment and receives selected URIs.
 */
package com.renvaza.hjhvh.f.fragment.listener;

import android.net.Uri;

import app.network.HttpMethod;
import app.ui.BaseActivity;

import com.renvaza.hjhvh_base.bean.VolleyRequest;

public interface MachineListListener {
    void onUriSelected(Uri uri);

    void sendRequest(VolleyRequest req, BaseActivity.RequestCallback callback, boolean showLoading, boolean showError, HttpMethod method);

}
