/*
 * Keeps one process-wide Volley request queue, built lazily from the application context, and
 * sends every added request with a 15-second timeout and no retries.
 */
package app.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;

/**
 * 请求管理器
 */
public class RequestManager {

	private static RequestManager instance;
	private RequestQueue queue;
	private Context context;

	private RequestManager(Context context) {
		this.context = context;
		queue = getRequestQueue();
	}

	/**
	 * Only the first caller's context is kept; later calls return the same instance whatever
	 * context they pass.
	 */
	public synchronized static RequestManager getInstance(Context context) {
		if (instance == null) {
			instance = new RequestManager(context);
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		// Only null on the first call, from the constructor; after that the cached queue is
		// returned.
		if (queue == null) {
			queue = Volley.newRequestQueue(context.getApplicationContext());
			VolleyLog.DEBUG = false;
		}
		return queue;
	}

	public <T> void addToRequestQueue(final Request<T> req) {
		// 超时15秒,不重试
		req.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		getRequestQueue().add(req);
	}
}
