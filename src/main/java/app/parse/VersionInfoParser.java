/*
 * Maps a version-check reply straight onto CheckVersionInfo with fastjson; a null string gives
 * null.
 */
package app.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.renvaza.hjhvh_base.bean.fast.CheckVersionInfo;

/**
 * 版本信息解析
 * 
 */
public class VersionInfoParser extends BaseParser<CheckVersionInfo> {

	@Override
	public CheckVersionInfo parse(String jsonStr) throws JSONException {
		if (jsonStr == null) {
			return null;
		}
		return JSON.parseObject(jsonStr, CheckVersionInfo.class);
	}

	@Override
	public String parseEmptyMessage(String jsonString) throws JSONException {
		// Always null, so the result-0 no-data check from BaseParser never applies to version
		// replies.
		return null;
	}

}
