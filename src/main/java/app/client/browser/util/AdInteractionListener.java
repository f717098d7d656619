package app.client.browser.util;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Interaction listener handed to NativeAdCache.bind for a shown native ad. bind() does not register it
 * with the ad yet, so there is nothing for it to receive.
 */
class AdInteractionListener implements TTNativeAd.AdInteractionListener {
    final NativeAdCache nativeAdCache;

    AdInteractionListener(NativeAdCache nativeAdCache) {
        this.nativeAdCache = nativeAdCache;
    }
}
