/*
 * Plain stand-in for the ad service SDK, which is not available to this build.
 * It shows no ads: every ad load answers "no ad" through the listener's onError, on the main thread.
 * Only the members the app calls or overrides are here.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /**
     * The stand-in needs no permission.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
