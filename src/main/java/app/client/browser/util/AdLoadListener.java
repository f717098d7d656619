/*
 * Handles the result of an express native ad request. A failure shows a toast with the message and
 * code. A successful load renders each returned ad and keeps the first one in the shared
 * NativeAdCache.
 */
package app.client.browser.util;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import edfuf9cuf9u10b.HiddenStrings;

import java.util.List;

class AdLoadListener implements TTAdNative.NativeExpressAdListener {

    final NativeAdCache nativeAdCache;
    final Context context;

    AdLoadListener(NativeAdCache nativeAdCache, Context context) {
        this.nativeAdCache = nativeAdCache;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        Toast.makeText(context, HiddenStrings.decode("") + message + HiddenStrings.decode("") + code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result leaves the cached ad unchanged.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        for (TTNativeExpressAd ad : ads) {
            ad.render();
        }
        // Every ad is rendered, but only the first is stored.
        nativeAdCache.expressAd = ads.get(0);
    }
}
