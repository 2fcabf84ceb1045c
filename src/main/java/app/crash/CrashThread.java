/*
 * Shows the crash toast on its own thread, which is first given a Looper because a toast needs
 * one.
 */
package app.crash;

import android.os.Looper;

import app.util.FileUtils;

/**
 * 异常处理线程
 * 
 */
class CrashThread extends Thread {

	final CrashHandler host;

	CrashThread(CrashHandler host) {
		this.host = host;
	}

	@Override
	public void run() {
		Looper.prepare();
		FileUtils.showToast(host.context, "很抱歉,程序出现异常,即将退出.");
		Looper.loop();
	}

}
