package app.client.browser.util;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    final NativeAdCache adListView;
    final String pageKey;

    NativeExpressLoadListener(NativeAdCache adListView, String pageKey) {
        this.adListView = adListView;
        this.pageKey = pageKey;
    }

    @Override
    public void onError(int code, String message) {
        BrowserUtils.showToast(adListView.context, message);
        adListView.setRefreshing(pageKey, false);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        adListView.setRefreshing(pageKey, false);
        if (ads == null || ads.isEmpty()) {
            return;
        }
        for (TTNativeExpressAd ad : ads) {
            ad.render();
        }
        adListView.map.put(pageKey, ads);
    }
}
