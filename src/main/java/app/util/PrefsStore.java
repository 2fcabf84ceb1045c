package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Wraps the app's default SharedPreferences. Every write opens its own editor and commits it on
 * the calling thread. The logged-in user is stored under nine fixed keys. isLoggedIn checks only
 * user_phone.
 */
public class PrefsStore {
	private SharedPreferences prefs;

	public PrefsStore(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getInt(String name, int defaultNum) {
		return prefs.getInt(name, defaultNum);
	}

	public String getString(String name, String defaultStr) {
		return prefs.getString(name, defaultStr);
	}

	public void remove(String name) {
		SharedPreferences.Editor editor = prefs.edit();
		// commit() writes to disk before it returns. Its boolean result is ignored.
		editor.remove(name).commit();
	}

	/**
	 * Each field is committed separately, so saving takes nine disk writes. Storing a null string
	 * removes that key, so a null userPhone leaves isLoggedIn false.
	 */
	public void saveUser(String userPhone, int userId, String userName,
			String rentSpName, String comId, String company, String email,
			String ak, String imei) {
		putString("user_phone", userPhone);
		putInt("user_id", userId);
		putString("user_name", userName);
		putString("rent_sp_name", rentSpName);
		putString("com_id", comId);
		putString("company", company);
		putString("email", email);
		putString("ak", ak);
		putString("imei", imei);
	}

	public boolean isLoggedIn() {
		String userPhone = getString("user_phone", null);
		// TextUtils.isEmpty also covers null. A missing phone and an empty phone both mean logged
		// out.
		return userPhone != null && !TextUtils.isEmpty(userPhone);
	}

	public boolean getBoolean(String name, final boolean defaultValue) {
		return prefs.getBoolean(name, defaultValue);
	}

	/**
	 * These keys must match the ones in saveUser, or a stale field outlives logout.
	 */
	public void clearUser() {
		remove("user_phone");
		remove("user_id");
		remove("user_name");
		remove("rent_sp_name");
		remove("com_id");
		remove("company");
		remove("email");
		remove("ak");
		remove("imei");
	}

	public void putInt(String name, int value) {
		prefs.edit().putInt(name, value).commit();
	}

	public void putString(String k, String v) {
		prefs.edit().putString(k, v).commit();
	}

	public void putBoolean(String k, boolean v) {
		prefs.edit().putBoolean(k, v).commit();
	}
}
