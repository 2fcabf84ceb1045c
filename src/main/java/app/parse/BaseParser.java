/*
 * Base for parsers that turn a server JSON reply into an entity, plus a shared check that turns a
 * JSON object whose result field is 0 into a no-data message.
 */
package app.parse;

import android.util.Log;

import app.parse.base.Parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON数据解析工具
 * 
 * @param <T> 转换类型
 * 
 */
public abstract class BaseParser<T> implements Parser {

	/**
	 * 解析服务器返回的JSON数据,转换成指定类型的实体
	 * 
	 * @param jsonString json字符串
	 *            @return 指定类型的实体
	 */
	public abstract T parse(final String jsonString) throws org.json.JSONException;

	/**
	 * 当没有数据时的提示
	 * 
	 * @param jsonString json字符串
	 *            @return 错误信息
	 */
	public String parseEmptyMessage(final String jsonString) throws org.json.JSONException {
		Log.i("收到的jsonStr....", String.valueOf(jsonString));
		// Null or empty input gives null without parsing.
		if (jsonString == null || jsonString.length() == 0) {
			return null;
		}
		// Only a reply starting with '{' is parsed, so arrays or plain text give null.
		String type = jsonString.substring(0, 1);
		if (type.equals("{")) {// 数据类型为json
			JSONObject jobj = JSON.parseObject(jsonString);
			Integer result = jobj.getInteger("result");
			// A missing result field or any nonzero value gives null, e.g. {"result":1}.
			if (result != null && result == 0) {
				return "暂无数据！";
			}
		}
		return null;
	}

}
