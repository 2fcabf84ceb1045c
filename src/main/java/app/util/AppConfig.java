/*
 * Global settings shared as static fields. It holds a server base URL that can be reassigned and a
 * current URL that starts null. It also builds crash and share directory paths under external
 * storage once, when the class loads.
 */
package app.util;

import android.os.Environment;

import java.io.File;

public class AppConfig {

	/**
	 * 服务器URL
	 */
	public static String serverUrl = "http://192.168.29.15:8080/clw";

	public static String currentUrl;

	/**
	 * Crash目录路径
	 */
	public static final String crashDir = Environment
			.getExternalStorageDirectory().getPath()
			+ File.separator
			+ "hjhvh"
			+ File.separator + "hjhvh_crash/";

	/**
	 * 分享目录路径
	 */
	public static final String shareDir = Environment
			.getExternalStorageDirectory().getPath()
			+ File.separator
			+ "hjhvh"
			+ File.separator + "share/";

	/**
	 * 分享图标路径
	 */
	public static final String sharePngPath = shareDir + "share.png";
}
