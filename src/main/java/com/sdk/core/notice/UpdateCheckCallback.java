/*
 * Handles the update-check response: if the body contains the quoted AppName field, it parses the
 * JSON and compares a server version code with the app's own version code. When they differ and no
 * prompt is recorded for today, it posts a WebDialogRunnable to the UI thread. Parse errors are
 * caught and ignored, and the UI-thread and failure callbacks are empty.
 */
package com.sdk.core.notice;

import android.app.Activity;

import com.soldavex.core.util.AppHelper;
import com.soldavex.core.util.HttpResponse;
import com.soldavex.core.util.ResponseCallback;
import strings.StringDecoder;

import org.json.JSONObject;

/**
 * 更新检查回调类
 *
 * 功能说明：
 * 1. 解析服务器返回的更新信息
 * 2. 比较当前应用版本与服务器返回的版本
 * 3. 根据本地记录判断今天是否已经提示过
 * 4. 在 UI 线程显示更新对话框
 */
class UpdateCheckCallback extends ResponseCallback {

    final Activity activity;

    /**
     * Appended to the per-day config key so each key keeps its own daily record.
     */
    final String key;

    UpdateCheckCallback(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    /**
     * 响应成功时执行
     * 功能：解析更新信息、判断是否需要提示更新
     *
     * @param response HTTP 响应对象
     * @return null 不需要格外返回数据（数据通过 activity.runOnUiThread 传递到 UI 线程）
     */
    @Override
    public Object onParseResponse(HttpResponse response) {

        String pm = StringDecoder.decode("");

        // Prefixing with an empty string turns a null result into the text "null", which fails the
        // AppName check below.
        String retStr = "" + getRetString(response.inputStream);

        // 检查响应中是否包含更新信息标记
        if (retStr.contains("\"AppName\"")) {
            // A missing field makes get throw JSONException, which the catch swallows, so no
            // dialog appears.
            try {

                JSONObject rootJson = new JSONObject(retStr);

                // 读取一个字段（结果未使用）
                rootJson.get(StringDecoder.decode("")).toString();

                String vid = rootJson.get(StringDecoder.decode("")).toString();

                // 与当前应用版本号比较的值
                String vidInt = rootJson.get(StringDecoder.decode("")).toString();

                // 获取链接地址
                String url = rootJson.get("Url").toString();

                // 传给更新对话框的标志
                boolean pmVerify = pm.equals(
                        rootJson.get(StringDecoder.decode("")).toString().toLowerCase());

                // 为 true 时检查今天是否已经提示过
                boolean sizeVerify = pm.equals(
                        rootJson.get(StringDecoder.decode("")).toString().toLowerCase());

                // Passed to the dialog together with url, vid and vidInt.
                String info = rootJson.get(StringDecoder.decode("")).toString();

                // 获取当前应用版本号
                String currentVersion = "" + AppHelper.getAppVersionCode(activity);

                // 当前版本与服务器版本一致时不提示
                if (currentVersion.equals(vidInt)) {
                    // Plain string equality: version code 12 against "12" returns here, but "12.0"
                    // or " 12" would still prompt.
                    return null;
                }

                // Built anew each call from today's date, prefix + D + "_" + key, so a new day
                // gives a new key and the prompt can show again.
                String cfgKey = StringDecoder.decode("") + AppHelper.getTodayDate() + "_" + this.key;

                // 今天已经提示过则不再提示
                if (sizeVerify && StringDecoder.decode("")
                        .equals(AppHelper.getConfig(activity, cfgKey, pm).toLowerCase())) {
                    // Reached only when sizeVerify is set and today's record matches; with
                    // sizeVerify false the daily check is skipped.
                    return null;
                }

                // 在 UI 线程中显示更新对话框
                activity.runOnUiThread(new WebDialogRunnable(this, url, vid, vidInt, info, pmVerify, cfgKey));
            } catch (Exception e) {
                // 捕获解析异常，不作处理
            }
        }

        // Always null; results reach the UI only through runOnUiThread.
        return null;
    }

    /**
     * 响应成功时执行（UI线程）
     * 功能：空实现
     * @param responseObject null
     */
    @Override
    public void onResponse(Object responseObject) {
    }

    /**
     * 请求失败时执行
     * 功能：空实现
     * @param errorCode 错误码
     * @param exception 异常消息
     */
    @Override
    public void onFailure(int errorCode, String exception) {
    }


}
