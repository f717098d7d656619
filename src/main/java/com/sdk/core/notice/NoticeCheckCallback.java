/*
 * Parses a notice response in onParseResponse and, when the notice should be shown, posts a
 * FeedbackDialogTask to the UI thread. The JSON supplies title, version, url, an expiry date and
 * several flag fields. The method returns early when the notice is closed, expired, already
 * recorded as done for this title, or is a once-per-day notice already recorded for today. Local
 * records are read through AppHelper.getConfig with keys built from prefixes, today's date and the
 * key; onResponse and onFailure do nothing.
 */
package com.sdk.core.notice;

import android.app.Activity;

import com.soldavex.core.util.AppHelper;
import com.soldavex.core.util.HttpResponse;
import com.soldavex.core.util.ResponseCallback;
import strings.StringDecoder;

import java.util.Date;

import org.json.JSONObject;

/**
 * 公告检查回调类
 * <p>
 * 功能说明：
 * 1. 检查公告内容是否需要显示
 * 2. 判断公告的显示频率（每天一次或不限）
 * 3. 检查公告是否过期
 * 4. 在 UI 线程创建公告相关任务
 * <p>
 */
class NoticeCheckCallback extends ResponseCallback {

    /**
     * Identifier appended to every config key, so records are kept per key.
     */
    final String key;
    final Activity activity;
    NoticeCheckCallback(String key, Activity activity) {
        this.key = key;
        this.activity = activity;
    }

    /**
     * 响应成功时执行
     * 功能：
     * 1. 检查公告是否开放、是否过期
     * 2. 根据本地记录判断是否已经显示过
     * 3. 创建公告显示任务
     *
     * @param response HTTP 响应对象
     * @return null 不需要格外返回数据
     */
    @Override
    public Object onParseResponse(HttpResponse response) {
        // pm is the default for config reads, doneFlag the value stored records are compared
        // against, and cfgKeyPrefix the start of the per-key and per-day keys.
        String pm = StringDecoder.decode(""),
                doneFlag = StringDecoder.decode(""),
                cfgKeyPrefix = StringDecoder.decode("");

        // Concatenating with an empty string turns a null result into the text "null" rather than
        // null, so the calls below never receive null.
        String retStr = "" + getRetString(response.inputStream);
        if (retStr.contains("")) {
            try {
                JSONObject rootJson = new JSONObject(retStr);
                String title = rootJson.get(StringDecoder.decode("")).toString(),
                        version = rootJson.get(StringDecoder.decode("")).toString(),
                        url = rootJson.get("Url").toString();
                // Flag fields are compared as lowercased text; only the exact value "0" sets this
                // flag (and "1" for isOpen), any other value clears it.
                boolean isOncePerDay = "0".equals(rootJson.get(StringDecoder.decode("")).toString().toLowerCase());
                // Uses the Date(String) parser; a value it cannot parse throws and ends the method
                // through the catch.
                Date expireTime = new Date(rootJson.get(StringDecoder.decode("")).toString());

                boolean isOpen = "1".equals(
                        rootJson.get(StringDecoder.decode("")).toString().toLowerCase());
                boolean isMultiUserPerDevice =
                        "0".equals(
                                rootJson.get(StringDecoder.decode("")).toString().toLowerCase());
                boolean isForbiddenFeedBack =
                        "0".equals(
                                rootJson.get(StringDecoder.decode("")).toString().toLowerCase());

                // 检查公告是否开放显示
                if (!isOpen)
                    return null;

                // 检查公告是否过期
                if (expireTime.getTime() < new Date().getTime())
                    return null;

                // For prefix P, date D and key K the keys are P+D+"_"+K, P+K, and a second decoded
                // prefix followed by K.
                String todayKey = cfgKeyPrefix + AppHelper.getTodayDate() + "_" + key,
                        cfgKey = cfgKeyPrefix + key,
                        countCfgKey = StringDecoder.decode("") + key;
                String countStr = AppHelper.getConfig(activity, countCfgKey, "");
                // True when the per-key record equals doneFlag (stored side lowercased) and the
                // count entry holds this very title; a new title shows again even with the flag
                // set.
                boolean isNoUserCountMax = (doneFlag.equals(AppHelper.getConfig(activity, cfgKey, pm).toLowerCase()) && title.equals(countStr));

                if (isNoUserCountMax) {
                    return null;
                }

                // 每天一次的公告，今天已经显示过则不再显示
                if (isOncePerDay && doneFlag.equals(AppHelper.getConfig(activity, todayKey, pm).toLowerCase())) {
                    return null;
                }

                // Passes the keys used in the checks above along with the parsed fields, so the
                // task works on the same config entries.
                activity.runOnUiThread(new FeedbackDialogTask(this, isForbiddenFeedBack, url, version, title, cfgKey, countCfgKey, isMultiUserPerDevice, todayKey));

            } catch (Exception e) {
                // 捕获解析异常，不作处理
            }

        }

        // Always null; any parse or lookup exception is swallowed, so a malformed response shows
        // nothing.
        return null;
    }

    /**
     * 响应成功时执行（UI线程）
     * 功能：空实现
     *
     * @param result JSON 数据
     */
    @Override
    public void onResponse(Object result) {
    }

    /**
     * 请求失败时执行
     * 功能：空实现
     *
     * @param errorCode 错误码
     * @param exception 异常消息
     */
    @Override
    public void onFailure(int errorCode, String exception) {
    }


}
