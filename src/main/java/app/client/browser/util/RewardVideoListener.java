package app.client.browser.util;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频（奖励视频）广告加载监听器
 *
 * 功能说明：
 * 1. 处理激励视频广告的加载成功和失败回调
 * 2. 广告加载成功后自动显示
 * 3. 设置广告交互监听器
 * 4. 支持两种视频缓存回调方法
 */
class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    final Activity activity;

    RewardVideoListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * 激励视频广告加载失败时回调（空实现）
     *
     * @param code 错误码
     * @param message 错误消息
     */
    public void onError(int code, String message) {
    }

    /**
     * 激励视频广告视频缓存完成回调（无参数版本）
     * 当前实现为空
     */
    public void onRewardVideoCached() {
    }

    /**
     * 激励视频广告视频缓存完成回调（带参数版本）
     * 当前实现为空，广告加载成功后在 onRewardVideoAdLoad 中显示
     *
     * @param ad 缓存完成的激励视频广告对象
     */
    public void onRewardVideoCached(TTRewardVideoAd ad) {
    }

    /**
     * 激励视频广告加载成功时回调
     * 加载成功后立即显示广告视频
     *
     * @param ad 加载成功的激励视频广告对象
     */
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // 设置广告交互监听器
        ad.setRewardAdInteractionListener(new RewardAdListener(this));

        // 立即显示激励视频广告
        ad.showRewardVideoAd(activity);
    }
}
