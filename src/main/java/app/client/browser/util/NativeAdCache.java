/*
 * Keeps one shared cache of express ads keyed by ad code id and issues load requests through a
 * TTAdNative created lazily from AdManager. initAd and getAd mark a code id as refreshing before
 * loading and pass this cache to listener objects that receive the results. initAd reads map as
 * the per-id ad list, and getAd returns the expressAd field. destory drops the cached lists and
 * the singleton, so the next getInstance call builds a new one.
 */
package app.client.browser.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import webshell.app.browser.AppConfig;
import webshell.app.browser.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 缓存广告方法
 */
public class NativeAdCache {
    private static NativeAdCache instance;
    HashMap<String, List<TTNativeExpressAd>> map = new HashMap<>();
    Context context = MainApplication.getContext();
    /**
     * Marks code ids with a load in progress; an id that is absent counts as not refreshing.
     */
    HashMap<String, Boolean> refreshingMap = new HashMap<>();
    TTNativeExpressAd expressAd;

    public static NativeAdCache getInstance() {
        if (instance == null) {
            synchronized (NativeAdCache.class) {
                instance = new NativeAdCache();
            }
        }
        return instance;
    }

    private NativeAdCache() {
    }



    public void destory() {
        map.clear();
        instance = null;
        adNative = null;
    }


    private boolean isRefreshing(String codeId) {
        Boolean refreshing = refreshingMap.get(codeId);
        if (refreshing != null) {
            return refreshing;
        }
        return false;
    }

    /**
     * Package-visible so other classes in this package can clear the flag; within this class only
     * initAd resets it, and only on the early return.
     */
    final void setRefreshing(String codeId, boolean refreshing) {
        refreshingMap.put(codeId, refreshing);
    }

    private TTAdNative adNative;

    /**
     * Skips when a load for codeId is still marked refreshing, or when refresh is false and a
     * non-empty list is cached. After a request is issued, the flag stays true until setRefreshing
     * clears it.
     */
    public void initAd(boolean refresh, final String codeId) {
        if (adNative == null) {
            adNative = AdManager.get().createAdNative(context);
            AdManager.get().requestPermissionIfNecessary(context);
        }

        if (isRefreshing(codeId)) return;

        setRefreshing(codeId, true);

        List<TTNativeExpressAd> list = map.get(codeId);
        if (!refresh && list != null && list.size() > 0) {
            setRefreshing(codeId, false);
            return;
        }

        // The id equal to AppConfig.nativeAdId asks for three ads per request; any other id asks
        // for one.
        int count = 1;
        if (codeId.equals(AppConfig.nativeAdId))
             count = 3;

        AdSlot adSlot = new AdSlot.Builder()

                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(400, 320)
                .setImageAcceptedSize(400, 320)
                .setAdCount(count)
                .build();

        adNative.loadNativeExpressAd(adSlot, new NativeExpressLoadListener(this, codeId));

    }

    /**
     * Returns null at once when AppConfig.adsEnabled is false. Otherwise it starts a three-ad
     * request delivered to AdLoadListener and returns whatever expressAd holds when this call
     * returns.
     */
    public TTNativeExpressAd getAd(Context context, String codeId) {
        if (!AppConfig.adsEnabled) return null;
        if (adNative == null) {
            adNative = AdManager.get().createAdNative(context);
            AdManager.get().requestPermissionIfNecessary(context);
        }

        setRefreshing(codeId, true);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(400, 320)
                .setImageAcceptedSize(400, 320)
                .setAdCount(3)
                .build();

        adNative.loadNativeExpressAd(adSlot, new AdLoadListener(this,context));

        return expressAd;
    }

    /**
     * If a close view is given, it becomes the only creative view; without one, the click view
     * serves as both click and creative view.
     */
    public void bind(final String codeId, Activity activity, TTNativeExpressAd expressAd, ViewGroup adLayout, View clickView, View closeView) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickView);
        List<View> creativeViews = new ArrayList<>();
        if (closeView != null) {
            creativeViews.add(closeView);
        } else {
            creativeViews.add(clickView);
        }
        bind(codeId,activity, expressAd, adLayout, clickViews, creativeViews, new AdInteractionListener(this));

    }


    public void bind(String codeId,Activity activity, final TTNativeExpressAd expressAd, final ViewGroup adLayout, List<View> clickViews, List<View> creativeViews, final TTNativeAd.AdInteractionListener adInteractionListener) {
    }

}
