/*
 * Handles the splash ad request for SplashActivity. Every outcome first sets adLoaded. An error, a
 * timeout, a null ad or disabled ads send the activity straight to jump. A usable ad replaces the
 * splash container's contents with its view and leaves later steps to SplashInteractionListener.
 */
package app.client.browser.util;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import webshell.app.browser.AppConfig;

class SplashLoadListener implements TTAdNative.SplashAdListener {
    final SplashActivity splashActivity;

    SplashLoadListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onError(int code, String message) {
        this.splashActivity.adLoaded = true;
        this.splashActivity.jump();
    }

    @Override
    public void onTimeout() {
        this.splashActivity.adLoaded = true;
        this.splashActivity.jump();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd splashAd) {
        this.splashActivity.adLoaded = true;
        // Drops every pending callback and message on the activity's handler, so none of them runs
        // after the ad result has arrived.
        this.splashActivity.handler.removeCallbacksAndMessages(null);
        if (splashAd == null || !AppConfig.adsEnabled) {
            this.splashActivity.jump();
            return;
        }
        View view = splashAd.getSplashView();
        // Removes earlier children so the container holds only the ad view.
        this.splashActivity.splashContainer.removeAllViews();
        this.splashActivity.splashContainer.addView(view);
        splashAd.setSplashInteractionListener(new SplashInteractionListener(this));
    }
}
