/*
 * Volley success listener for POST requests. It logs the raw body, runs the request's parser and
 * posts one message to the handler. The message's what is 1 with the parsed object as obj. It is 0
 * when the parser reports an empty message or either JSON library throws.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.parse.BaseParser;

import com.alibaba.fastjson.JSONException;
import com.android.volley.Response.Listener;
import com.renvaza.hjhvh_base.bean.MyObject;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

final class JsonResponseListener implements Listener<String> {
	final Handler handler;
	final VolleyRequest request;

	JsonResponseListener(Handler handler, VolleyRequest request) {
		this.handler = handler;
		this.request = request;
	}

	@Override
	public void onResponse(final String json) {
		Log.v("jsonStr", json);
		MyObject result = new MyObject();
		Message msg = handler.obtainMessage();
		try {
			final BaseParser<?> parser = request.parser;
			String emptyMsg = parser.parseEmptyMessage(json);
			// A non-null empty message is sent as obj with what 0. The parser is not run in that
			// case.
			if (emptyMsg != null) {
				result.status = 0;
				result.object = emptyMsg;
			} else {
				result.status = 1;
				result.object = parser.parse(json);
			}
		} catch (JSONException e) {
			Log.e(NetworkHelper.class.getSimpleName(), e.getLocalizedMessage(),
					e);
			result.status = 0;
		} catch (org.json.JSONException e) {
			e.printStackTrace();
			Log.e(NetworkHelper.class.getSimpleName(), e.getLocalizedMessage(),
					e);
			result.status = 0;
		}
		msg.what = result.status;
		msg.obj = result.object;
		handler.sendMessage(msg);
	}
}
