/*
 * Plain stand-in for the ad service SDK, which is not available to this build.
 * It shows no ads: every ad load answers "no ad" through the listener's onError, on the main thread.
 * Only the members the app calls or overrides are here.
 */
package com.bytedance.sdk.openadsdk;

/**
 * A loaded native ad; the stand-in never loads one.
 */
public interface TTNativeAd {

    /**
     * Receives clicks on and showings of a native ad; with no ads there are none to report.
     */
    interface AdInteractionListener {
    }
}
