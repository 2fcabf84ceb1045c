/*
 * Volley success listener for GET requests. It runs the request's parser on the body and posts one
 * message to the handler. The message's what is 1 with the parsed result, or 0 when the parser
 * reports an empty message or either JSON library throws.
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

final class ParseResponseListener implements Listener<String> {
	final Handler handler;
	final VolleyRequest request;

	ParseResponseListener(Handler handler, VolleyRequest request) {
		this.handler = handler;
		this.request = request;
	}

	@Override
	public void onResponse(final String jsonStr) {
		MyObject result = new MyObject();
		Message msg = handler.obtainMessage();
		try {
			final BaseParser<?> parser = request.parser;
			String emptyMsg = parser.parseEmptyMessage(jsonStr);
			// A non-null empty message goes out as obj with what 0, and the parser is skipped.
			if (emptyMsg != null) {
				result.status = 0;
				result.object = emptyMsg;
			} else {
				result.status = 1;
				result.object = parser.parse(jsonStr);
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
