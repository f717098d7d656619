package com.sdk.core.notice;

import android.app.Activity;

import com.soldavex.core.util.HttpResponse;
import com.soldavex.core.util.ResponseCallback;
import strings.StringDecoder;

import org.json.JSONObject;

/**
 * 验证信息回调：解析成功后在 UI 线程显示验证对话框
 */
class VerifyCheckCallback extends ResponseCallback {

    final Activity activity;
    final String key;

    VerifyCheckCallback(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public Object onParseResponse(HttpResponse response) {
        String retStr = "" + getRetString(response.inputStream);
        if (retStr.contains("")) {
            try {
                JSONObject rootJson = new JSONObject(retStr);
                String title = rootJson.get(StringDecoder.decode("")).toString();
                String url = rootJson.get("Url").toString();
                int positiveLevel = Integer.parseInt(rootJson.get(StringDecoder.decode("")).toString());
                activity.runOnUiThread(new WebDialogTask(this, url, title, positiveLevel));
            } catch (Exception e) {
                // 捕获解析异常，不作处理
            }
        }
        return null;
    }

    @Override
    public void onResponse(Object result) {
    }

    @Override
    public void onFailure(int errorCode, String retMsg) {
    }
}
