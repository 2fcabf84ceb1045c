package app.util;

import android.os.Handler;
import android.os.Message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Volley error listener for the GET path. It sends the VolleyError to the handler with what set to
 * 18, the same as ErrorResponseListener.
 */
final class SimpleErrorListener implements ErrorListener {
	final Handler handler;

	SimpleErrorListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Message msg = handler.obtainMessage();
		msg.what = 18;
		msg.obj = error;
		handler.sendMessage(msg);
	}
}
