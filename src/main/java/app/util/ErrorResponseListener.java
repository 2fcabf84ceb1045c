/*
 * Volley error listener for the POST path. It posts the VolleyError to the handler with what set
 * to 18, so handlers can tell failures apart from status 0 and 1.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class ErrorResponseListener implements ErrorListener {
	final Handler handler;

	ErrorResponseListener(Handler handler) {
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
