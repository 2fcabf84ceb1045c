/*
 * Volley string request whose form parameters come from the VolleyRequest it holds. Volley asks
 * for them through getParams when it builds the body, so requestData is read then and not when the
 * request is created.
 */
package app.util;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.renvaza.hjhvh_base.bean.MyStringRequest;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

final class ParamsStringRequest extends MyStringRequest {
	final VolleyRequest request;

	ParamsStringRequest(Context ctx, int method, String url,
			Listener<String> listener, ErrorListener errorListener,
			VolleyRequest request) {
		super(ctx, method, url, listener, errorListener);
		this.request = request;
	}

	/**
	 * Supplies the POST body. Null requestData sends no parameters. Values become strings via
	 * String.valueOf, and null values stay null.
	 */
	@Override
	protected Map<String, String> getParams() {
		if (request.requestData == null)
			return null;
		// A new map is built on each call. Keys are copied unchanged.
		Map<String, String> map = new HashMap<String, String>();
		for (Entry<String, Object> entry : request.requestData.entrySet()) {
			map.put(entry.getKey(),
					entry.getValue() == null ? null : String.valueOf(entry
							.getValue()));
		}
		return map;
	}
}
