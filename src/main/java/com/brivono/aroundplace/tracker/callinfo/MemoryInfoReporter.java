package com.brivono.aroundplace.tracker.callinfo;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Reads the device's memory state from the ActivityManager when it is built.
 */
public class MemoryInfoReporter {
    public final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

    /**
     * The figures are a snapshot from construction. Build a new reporter to get current ones.
     */
    public MemoryInfoReporter(Context context) {
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
    }
}
