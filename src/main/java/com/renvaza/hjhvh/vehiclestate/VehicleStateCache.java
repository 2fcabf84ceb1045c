package com.renvaza.hjhvh.vehiclestate;

import android.app.Activity;

/**
 * One cache of vehicle state per host activity. getInstance returns the cache bound to the given
 * activity, making a new one when none exists or it belongs to another activity. release drops the
 * activity reference and the shared instance, so the next getInstance starts with a new cache.
 */
public class VehicleStateCache {
    private static VehicleStateCache instance;

    private Activity activity;

    private VehicleStateCache(Activity activity) {
        this.activity = activity;
    }

    public static synchronized VehicleStateCache getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new VehicleStateCache(activity);
        }
        return instance;
    }

    /**
     * Called from the host's onDestroy so the finished activity is not kept alive by this cache.
     */
    public void release() {
        synchronized (VehicleStateCache.class) {
            activity = null;
            if (instance == this) {
                instance = null;
            }
        }
    }
}
