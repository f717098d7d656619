package com.sdk.core.notice;

import android.app.AlertDialog;
import android.view.ViewGroup;

import webshell.app.browser.R;
import com.soldavex.core.util.AppHelper;

/**
 * 验证对话框显示任务（UI 线程）
 *
 * 功能说明：
 * 1. 网页视图显示验证页面
 * 2. 确定：试用 positiveLevel 分钟（RetryDialogListener）；取消：提示后退出（TipsOnClickListener）
 * 3. 开始倒计时查询服务器，时间到后退出应用
 */
class WebDialogTask implements Runnable {
    final VerifyCheckCallback owner;
    final String url;
    final String title;
    final int positiveLevel;

    WebDialogTask(VerifyCheckCallback owner, String url, String title, int positiveLevel) {
        this.owner = owner;
        this.url = url;
        this.title = title;
        this.positiveLevel = positiveLevel;
    }

    @Override
    public void run() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -1);
        params.setMargins(150, 150, 150, 150);
        AppHelper webView = new AppHelper(owner.activity);
        webView.setLayoutParams(params);
        webView.loadUrl(url);
        AlertDialog dialog = new AlertDialog.Builder(owner.activity)
                .setTitle(title)
                .setView(webView)
                .setCancelable(false)
                .setPositiveButton(owner.activity.getString(R.string.ok), new RetryDialogListener(this))
                .setNegativeButton(owner.activity.getString(R.string.cancel), new TipsOnClickListener(this))
                .create();
        dialog.show();
        // 每 20 秒查询一次，分钟数到后退出
        new CountdownFetchTimer(positiveLevel * 60 * 1000L, 20000L, owner.key, owner.activity).start();
    }
}
