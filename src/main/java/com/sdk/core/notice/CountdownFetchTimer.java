package com.sdk.core.notice;

import android.app.Activity;
import android.os.CountDownTimer;

import com.soldavex.core.util.AppHelper;
import com.app.core.common.HttpUtils;
import strings.StringDecoder;

/**
 * 倒计时获取器
 *
 * 功能说明：
 * 1. 每次倒计时间隔执行一次动作
 * 2. 根据 AppDialogs.verifyState 决定是否执行
 * 3. 动作：向服务器发送请求
 * 4. 倒计时结束后退出应用
 */
class CountdownFetchTimer extends CountDownTimer {

    final String key;
    final Activity activity;

    /**
     * 构造函数
     *
     * @param millisInFuture 总时长（毫秒）
     * @param countDownInterval 倒计时每次间隔时长（毫秒）
     * @param key 应用标识符
     * @param activity 活动上下文
     */
    CountdownFetchTimer(long millisInFuture, long countDownInterval, String key, Activity activity) {
        super(millisInFuture, countDownInterval);

        this.key = key;
        this.activity = activity;
    }

    /**
     * 动作：发送网络请求
     *
     * 如果 AppDialogs.verifyState 为 true，则不作为
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if (AppDialogs.verifyState) return;

        HttpUtils.get(
                StringDecoder.decode("") + key + AppHelper.getParas(activity, key ),
                new TipsResponseCallback(this)
        );
    }

    /**
     * 倒计时结束
     *
     * 退出应用
     */
    @Override
    public void onFinish() {
        // 退出应用
        System.exit(0);
    }
}
