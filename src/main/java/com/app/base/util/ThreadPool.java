package com.app.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool of background threads for work that must stay off the main thread, such as
 * decoding a picked image in ScanActivity.
 */
public class ThreadPool {

    private static ThreadPool instance;

    private final ExecutorService executor;

    private ThreadPool() {
        executor = Executors.newCachedThreadPool();
    }

    public static synchronized ThreadPool getInstance() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
