package app.client.browser.util;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Interaction listener for a splash ad on screen. Clicks and shows do nothing, while a skip or the
 * end of the ad's countdown both call the splash activity's jump through the owning
 * SplashLoadListener.
 */
class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final SplashLoadListener splashLoadListener;

    SplashInteractionListener(SplashLoadListener splashLoadListener) {
        this.splashLoadListener = splashLoadListener;
    }

    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onAdSkip() {
        this.splashLoadListener.splashActivity.jump();
    }

    @Override
    public void onAdTimeOver() {
        this.splashLoadListener.splashActivity.jump();
    }
}
