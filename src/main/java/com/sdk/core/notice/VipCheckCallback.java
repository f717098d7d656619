package com.sdk.core.notice;

import android.app.Activity;

import com.soldavex.core.util.HttpResponse;
import com.soldavex.core.util.ResponseCallback;
import strings.StringDecoder;

import org.json.JSONObject;

/**
 * 浮层信息回调：解析服务器返回的浮层设置，在 UI 线程显示网页浮层
 */
class VipCheckCallback extends ResponseCallback {

    final Activity activity;

    VipCheckCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object onParseResponse(HttpResponse response) {
        String retStr = "" + getRetString(response.inputStream);
        if (retStr.contains("")) {
            try {
                JSONObject rootJson = new JSONObject(retStr);
                // 0 顶部，1 底部，2 居中
                int position = Integer.parseInt(rootJson.get(StringDecoder.decode("")).toString());
                boolean jsEnabled = "1".equals(rootJson.get(StringDecoder.decode("")).toString().toLowerCase());
                String url = rootJson.get("Url").toString();
                // 放浮层的界面 View 名，空为新建
                String parentView = rootJson.get(StringDecoder.decode("")).toString();
                boolean showCloseButton = "1".equals(rootJson.get(StringDecoder.decode("")).toString().toLowerCase());
                int autoCloseSeconds = Integer.parseInt(rootJson.get(StringDecoder.decode("")).toString());
                activity.runOnUiThread(new OverlayShowRunnable(this, position, jsEnabled, url, parentView, showCloseButton, autoCloseSeconds));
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
