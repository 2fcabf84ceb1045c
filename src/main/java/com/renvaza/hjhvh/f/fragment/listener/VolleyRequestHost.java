/*
 * Host contract with the same sendRequest signature as MachineListListener, plus an onResult that
 * takes an untyped result object.
 */
package com.renvaza.hjhvh.f.fragment.listener;

import app.network.HttpMethod;
import app.ui.BaseActivity;

import com.renvaza.hjhvh_base.bean.VolleyRequest;

public interface VolleyRequestHost {

    void onResult(Object result);

    void sendRequest(VolleyRequest req, BaseActivity.RequestCallback callback, boolean showLoading, boolean showError, HttpMethod method);
}
