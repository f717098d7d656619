package app.client.browser.util;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Receives the result of one native express ad request for a single code id and records it in the
 * shared NativeAdCache. Both outcomes clear that id's refreshing flag. An error shows its message
 * as a toast, and loaded ads are rendered and stored in the cache map under the code id.
 */
class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    final NativeAdCache nativeAdCache;
    final String codeId;

    NativeExpressLoadListener(NativeAdCache nativeAdCache, String codeId) {
        this.nativeAdCache = nativeAdCache;
        this.codeId = codeId;
    }

    @Override
    public void onError(int code, String message) {
        BrowserUtils.showToast(nativeAdCache.context, message);
        nativeAdCache.setRefreshing(codeId, false);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Cleared before the empty check, so even a null or empty result leaves this id marked as
        // not refreshing.
        nativeAdCache.setRefreshing(codeId, false);
        if (ads == null || ads.isEmpty()) {
            return;
        }
        for (TTNativeExpressAd ad : ads) {
            ad.render();
        }
        // Replaces any list stored earlier under the same code id.
        nativeAdCache.map.put(codeId, ads);
    }
}
