/*
 * Plain stand-in for the ad service SDK, which is not available to this build.
 * It shows no ads: every ad load answers "no ad" through the listener's onError, on the main thread.
 * Only the members the app calls or overrides are here.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * A loaded template ad; the stand-in never loads one.
 */
public interface TTNativeExpressAd {

    void render();

    void showInteractionExpressAd(Activity activity);

    int getInteractionType();

    View getExpressAdView();
}
