/*
 * Sets up the ad SDK once and loads two kinds of ads for an activity: full-screen reward videos
 * and popup express ads. init must run before any load, because get() refuses to return the SDK
 * manager until the static initialized flag is set. Popup loads end in ExpressAdLoadListener,
 * which stores and shows the ad, while reward-video callbacks call showRepeatAd. Every entry point
 * returns early when ads are disabled in AppConfig.
 */
package app.client.browser.util;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import webshell.app.browser.R;
import webshell.app.browser.MainApplication;
import webshell.app.browser.AppConfig;

import strings.StringDecoder;

import java.util.Hashtable;

public class AdManager {


    /**
     * Throws instead of returning a manager if init has not run, so showFullAd and addPopupAd
     * depend on init having been called first.
     */
    public static TTAdManager get() {
        if (!initialized) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * 初始化AdSdk。
     */
    public static void init(Context context) {
        doInit(context);
    }

    /**
     * The flag is set only after init and the permission request return, so if TTAdSdk.init
     * throws, a later call tries again.
     */
    private static void doInit(Context context) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context), null);
            TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
            initialized = true;
        }
    }


    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AppConfig.adAppId)
                .useTextureView(true)
                .appName(context.getString(R.string.fcafcbbdedk))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4)
                //用于标记此次初始化是否支持多进程。
                .supportMultiProcess(false)
                .build();
    }

    public static void showFullAd(final Activity activity) {
        if (!AppConfig.adsEnabled){
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.fullScreenAdId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        get().createAdNative(activity)
                .loadRewardVideoAd(
                        adSlot,
                        new RewardVideoListener(activity)
                );
    }

    private static Hashtable<String, String> cache = new Hashtable<String, String>();

    private static boolean initialized;

    /**
     * Integer.parseInt throws NumberFormatException when adInterval is not a whole number; zero or
     * negative values post no event.
     */
    static void showRepeatAd() {
        if (Integer.parseInt(AppConfig.adInterval) > 0) {
            EventBus.sendEvent(new ApiResult<>(MainApplication.extraCode));
        }
    }

    private static boolean primed = false;
    private static int adCounter = 0;
    public static void addRandomAd(final Activity activity) {
        if (!AppConfig.adsEnabled){
            return;
        }
        if (!primed) { // 第一次加载不触发广告
            primed = true;
            return;
        }
        adCounter += 1;
        // The counter is static and shared by all activities, and the first call only primes.
        // After that, a multiple of 7 shows a popup and any other multiple of 4 shows a
        // full-screen ad: counts 4, 7, 8, 12 and 14 give full, popup, full, full and popup, and 28
        // gives a popup because the 7 test runs first.
        if (0 == adCounter % 7) {
            addPopupAd(activity);
        } else if (0 == adCounter % 4) {
            showFullAd(activity);
        }
    }
    public static void addRandomAd(boolean b, final Activity activity) {
        if (!AppConfig.adsEnabled){
            return;
        }
        // Math.random()*10000+1 lies in [1, 10001), so after the int cast the remainder is 0 or 1
        // and each branch gets about half the calls.
        int choice = (int) (Math.random() * (10000) + 1) % 2;
        if (choice == 0) {
            addPopupAd(activity);
        } else if (choice == 1) {
            showFullAd(activity);
        }
    }
    public static void addPopupAd(final Activity activity) {
        if (!AppConfig.adsEnabled){
            return;
        }

        // The width is two thirds of BrowserUtils.adHeight in integer math, multiplied first, so a
        // height of 100 gives 200/3 = 66.
        AdSlot slot = new AdSlot.Builder()
                //广告位id
                .setCodeId(AppConfig.popupAdId)
                //支持DeepLink
                .setSupportDeepLink(true)
                //广告数量
                .setAdCount(1)
                //期望模板广告view的size, 单位dp
                .setExpressViewAcceptedSize(BrowserUtils.adHeight * 2/3, BrowserUtils.adHeight)
                .setImageAcceptedSize(2, 3)
                .build();

        get().createAdNative(activity)
                .loadInteractionExpressAd(
                        slot,
                        new ExpressAdLoadListener(activity)
                );
    }

    /**
     * Holds the most recently loaded popup ad; each successful load replaces it.
     */
    static TTNativeExpressAd expressAd;

    static void bindAdListener(TTNativeExpressAd ad) {
        int interactionType = ad.getInteractionType();

    }
}
