package app.client.browser.util;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;

import webshell.app.browser.AppConfig;
import webshell.app.browser.BrowserActivity;

/**
 * Shows the splash ad on BrowserActivity's welcome view, then hides the welcome view.
 */
public class SplashActivity {

    /**
     * How long the ad service may take to answer, and when the welcome view goes at the latest.
     */
    private static final int LOAD_TIMEOUT = 3000;

    final BrowserActivity browserActivity;
    final Handler handler = new Handler(Looper.getMainLooper());
    ViewGroup splashContainer;
    boolean adLoaded;

    public SplashActivity(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    public void load(RelativeLayout container) {
        splashContainer = container;
        handler.postDelayed(new SplashTimeoutRunnable(this), LOAD_TIMEOUT + 1000);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.nativeAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        AdManager.get().createAdNative(browserActivity)
                .loadSplashAd(adSlot, new SplashLoadListener(this), LOAD_TIMEOUT);
    }

    void jump() {
        browserActivity.hideWelcome();
    }
}
