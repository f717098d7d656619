package com.sdk.core.notice;

import android.app.Activity;

import com.soldavex.core.util.AppHelper;
import com.app.core.common.HttpUtils;
import strings.StringDecoder;

/**
 * 公告数据获取器
 *
 * 功能说明：
 * 1. 从服务器获取公告信息
 * 2. 由回调检查公告显示频率和过期时间
 */
public class NoticeFetcher {

    /**
     * 获取公告信息
     *
     * @param context 活动上下文
     * @param key 应用标识符
     */
    public static void show(Activity context, String key) {
        HttpUtils.get(
                StringDecoder.decode("") + key + AppHelper.getParas(context, key),
                new NoticeCheckCallback(key, context)
        );
    }
}
