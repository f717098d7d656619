package com.sdk.core.notice;

import android.app.Activity;

import com.app.core.common.HttpUtils;
import com.soldavex.core.util.AppHelper;
import strings.StringDecoder;

/**
 * 定时验证
 *
 * 功能说明：
 * 1. 向服务器查询验证信息
 * 2. 需要验证时在 UI 线程显示验证对话框（WebDialogTask），并开始倒计时查询（CountdownFetchTimer）
 */
public class AppDialogs {

    /** 服务器已给出结论时为 true，倒计时不再查询 */
    public static volatile boolean verifyState;

    /**
     * @param activity 活动上下文
     * @param key 请求中使用的标识符
     */
    public static void show(Activity activity, String key) {
        HttpUtils.get(
                StringDecoder.decode("") + key + AppHelper.getParas(activity, key),
                new VerifyCheckCallback(activity, key)
        );
    }
}
