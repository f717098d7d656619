/*
 * Plain stand-in for the ad service SDK, which is not available to this build.
 * It shows no ads: every ad load answers "no ad" through the listener's onError, on the main thread.
 * Only the members the app calls or overrides are here.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();

    private TTAdSdk() {
    }

    /**
     * Nothing to set up: the stand-in never contacts the ad service.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    /**
     * Result of init; the app passes none.
     */
    public interface InitCallback {
    }
}
