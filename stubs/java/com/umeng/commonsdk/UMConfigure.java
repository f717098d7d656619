/*
 * Plain stand-in for the analytics service SDK, which is not available to this build.
 * It collects and sends nothing. Only the members the app calls are here.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /**
     * Analytics is not collected: nothing to prepare.
     */
    public static void preInit(Context context, String appKey, String channel) {
    }

    /**
     * Analytics is not collected: nothing to start.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
