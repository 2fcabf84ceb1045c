/*
 * Takes over uncaught exceptions for the whole process. It logs the throwable, writes its stack
 * trace to a timestamped file under AppConfig.crashDir when external storage is mounted, starts
 * CrashThread to prompt the user and waits three seconds. It then passes the exception to the
 * handler that was installed before it. init must run first (MyApp calls it in onCreate); between
 * init and a crash the singleton holds the application context and that earlier handler.
 */
package app.crash;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.util.AppConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：记录到 AppConfig.crashDir，提示用户（CrashThread），再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly, so getInstance always returns the same object, even before init.
     */
    private static final CrashHandler instance = new CrashHandler();

    Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * 设为默认的未捕获异常处理器
     */
    public void init(Context context) {
        // The application context is kept because the handler lives as long as the process, and a
        // passed-in Activity would otherwise stay referenced.
        this.context = context.getApplicationContext();
        // Without this check a second init would store this handler as its own predecessor, and
        // uncaughtException would then call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), ex);
        saveCrashInfo(ex);
        new CrashThread(this).start();
        try {
            // 留时间显示提示
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // With no earlier handler the process is killed here; returning instead would leave it
        // running after the crash.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 异常信息写入 crash-时间.log；没有外部存储时不写
     */
    private void saveCrashInfo(Throwable ex) {
        // Without mounted external storage nothing is written, but the prompt and hand-off below
        // still happen.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        File dir = new File(AppConfig.crashDir);
        // If the directory cannot be created the log is skipped silently.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The name has second resolution, and FileWriter truncates an existing file, so two
        // crashes in the same second leave only the later trace.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
        // Try-with-resources closes the file, and any write error is only logged, so the crash
        // still reaches the prompt and the earlier handler.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Log.e("CrashHandler", "crash log not written", e);
        }
    }
}
