/*
 * Interaction callbacks for a shown reward video. Only closing the ad and a video error act, and
 * both call AdManager.showRepeatAd; showing, clicks, completion, skips and reward results are
 * ignored.
 */
package app.client.browser.util;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    private final RewardVideoListener rewardVideoListener;

    RewardAdListener(RewardVideoListener rewardVideoListener) {
        this.rewardVideoListener = rewardVideoListener;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
        AdManager.showRepeatAd();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
        // An error during playback takes the same path as a normal close.
        AdManager.showRepeatAd();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    }
}
