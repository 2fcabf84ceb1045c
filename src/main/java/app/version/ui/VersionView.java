package app.version.ui;

import android.app.Activity;

import app.network.HttpMethod;
import app.ui.BaseActivity;

import com.renvaza.hjhvh_base.bean.VolleyRequest;
import com.renvaza.hjhvh_base.bean.fast.CheckVersionInfo;

/**
 * Contract for a screen that checks versions. It receives the check result, shows refresh state,
 * sends requests with progress and error options, and exposes its Activity and whether it is
 * active.
 */
public interface VersionView {
	void onVersionChecked(CheckVersionInfo info);

	void setRefreshing(boolean refreshing);

	void doRequest(VolleyRequest request,
			BaseActivity.RequestCallback callback, boolean showProgress, boolean showError,
			HttpMethod method);

	boolean isViewActive();

	Activity getActivity();
}
