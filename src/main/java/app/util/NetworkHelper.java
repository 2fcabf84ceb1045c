/*
 * Sends HTTP requests through the shared RequestManager queue and checks connectivity. Each URL is
 * request.ip, a slash and the requestUrl string resource. GET puts the parameters in the query and
 * reports through ParseResponseListener and SimpleErrorListener. POST puts them in the form body
 * through ParamsStringRequest and reports through JsonResponseListener and ErrorResponseListener.
 * Every result arrives at the caller's Handler as a Message.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;

import app.network.RequestManager;

import com.android.volley.Request.Method;
import com.renvaza.hjhvh_base.bean.MyStringRequest;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import java.util.HashMap;
import java.util.Iterator;

public class NetworkHelper {
	public static boolean connected = false;

	public static <T> void sendGetRequest(VolleyRequest request, Handler handler) {
		RequestManager manager = RequestManager.getInstance(request.context);
		// The URL is request.ip, then "/", then the requestUrl string resource. Pairs are appended
		// in HashMap order, each value URL-encoded, with "&" only between pairs. For example, a=1
		// and b=2 give ?a=1&b=2 or ?b=2&a=1. Null or empty requestData adds no "?".
		StringBuilder sb = new StringBuilder(request.ip + "/"
				+ request.context.getString(request.requestUrl));
		HashMap<String, Object> requestData = request.requestData;
		if (requestData != null && !requestData.isEmpty()) {
			sb.append("?");
			Iterator<String> i = requestData.keySet().iterator();
			while (i.hasNext()) {
				String key = i.next();
				// Only values are URL-encoded. Keys are appended as given, and a null value
				// becomes the text "null".
				sb.append(key).append("=").append(Uri.encode(String.valueOf(requestData.get(key))));
				if (i.hasNext()) {
					sb.append("&");
				}
			}
		}
		MyStringRequest stringRequest = new MyStringRequest(request.context,
				Method.GET, sb.toString(), new ParseResponseListener(handler,
						request), new SimpleErrorListener(handler));
		manager.addToRequestQueue(stringRequest);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = cm.getActiveNetworkInfo();

		// getActiveNetworkInfo returns null when there is no active network, and that counts as
		// unavailable.
		return info != null && info.isAvailable();
	}

	public static <T> void sendPostRequest(VolleyRequest request,
			Handler handler) {
		// No query string is built. The parameters are read later by
		// ParamsStringRequest.getParams.
		String url = request.ip + "/"
				+ request.context.getString(request.requestUrl);
		ParamsStringRequest stringRequest = new ParamsStringRequest(
				request.context, Method.POST, url, new JsonResponseListener(
						handler, request), new ErrorResponseListener(handler),
				request);
		RequestManager.getInstance(request.context).addToRequestQueue(
				stringRequest);
	}
}
