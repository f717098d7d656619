/*
 * Receives the result of AdManager.addPopupAd's load and ignores errors. On success it stores the
 * first ad in AdManager.expressAd, passes it to bindAdListener, renders it and then shows it over
 * the activity given at construction.
 */
package app.client.browser.util;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {

    private final Activity activity;

    ExpressAdLoadListener(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list leaves the previous expressAd untouched.
        if (ads == null || ads.size() == 0){
            return;
        }
        AdManager.expressAd = ads.get(0);
        AdManager.bindAdListener(AdManager.expressAd);
        AdManager.expressAd.render();
        AdManager.expressAd.showInteractionExpressAd(activity);


    }
}
