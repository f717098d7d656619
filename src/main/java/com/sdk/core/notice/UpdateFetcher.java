/*
 * Sends a GET built from a decoded base, the key and AppHelper.getParas, and hands the response to
 * VipCheckCallback.
 */
package com.sdk.core.notice;

import android.app.Activity;

import com.soldavex.core.util.AppHelper;
import com.app.core.common.HttpUtils;
import strings.StringDecoder;

/**
 * 数据获取器，向服务器发送请求并交给回调处理
 */
public class UpdateFetcher {

    /**
     * 发送请求
     *
     * @param activity 活动上下文
     * @param key 请求中使用的标识符
     */
    public static void show(Activity activity, String key) {

        // Unlike the update and notice requests, this callback gets only the activity, not the
        // key.
        HttpUtils.get(
                StringDecoder.decode("") + key + AppHelper.getParas(activity, key ),
                new VipCheckCallback(activity)
        );
    }
}
