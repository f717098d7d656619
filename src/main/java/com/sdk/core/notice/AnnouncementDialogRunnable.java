/*
 * Runnable meant for the UI thread that shows a notice: it builds an AppHelper web view with
 * 150-pixel margins, loads the url into it, and wraps it in an alert dialog with one positive
 * button wired to DismissOnClickListener. After showing the dialog it writes a config entry under
 * configKey through AppHelper.setConfig. All inputs arrive through the constructor, and
 * handler.activity is the context for the view, dialog, button label and config write.
 */
package com.sdk.core.notice;

import android.app.AlertDialog;
import android.view.ViewGroup;

import webshell.app.browser.R;
import com.soldavex.core.util.AppHelper;
import strings.StringDecoder;

/**
 * 公告对话框显示任务
 *
 * 功能说明：
 * 1. 创建公告对话框 UI
 * 2. 加载公告 URL 到网页视图中显示
 * 3. 显示确认按钮
 * 4. 更新公告显示配置（记录已显示过）
 *
 */
class AnnouncementDialogRunnable implements Runnable {

    /**
     * Supplies the activity that hosts the web view and dialog.
     */
    final AnnouncementResponseHandler handler;
    /**
     * Passed to the AppHelper constructor along with the activity.
     */
    final boolean javaScriptEnabled;
    final String url;
    final String title;
    /**
     * Applied after create, so it overrides the setCancelable(false) given to the builder.
     */
    final boolean cancelable;
    /**
     * Config entry written right after the dialog is shown, marking the notice as displayed.
     */
    final String configKey;

    AnnouncementDialogRunnable(AnnouncementResponseHandler handler, boolean javaScriptEnabled, String url, String title,
                               boolean cancelable, String configKey) {

        this.handler = handler;
        this.javaScriptEnabled = javaScriptEnabled;
        this.url = url;
        this.title = title;
        this.cancelable = cancelable;
        this.configKey = configKey;
    }

    /**
     * 显示公告对话框
     * 1. 创建网页视图并加载 URL
     * 2. 配置对话框属性
     * 3. 显示对话框
     * 4. 更新配置（记录已显示）
     */
    @Override
    public void run() {

        // 创建网页视图的布局参数（四周留白 150px）
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins are in pixels, 150 on each side, so the view loses 300 pixels of width and 300
        // of height.
        params.setMargins(150, 150, 150, 150);

        // 创建网页视图用于显示公告内容
        AppHelper wv = new AppHelper(handler.activity, javaScriptEnabled);
        wv.setLayoutParams(params);
        // Loading starts before the dialog is built; the view is attached by setView below.
        wv.loadUrl(url);

        // 创建确认对话框
        AlertDialog dialog = new AlertDialog.Builder(handler.activity)
                .setTitle(title)
                .setView(wv)
                .setCancelable(false)
                .setPositiveButton(handler.activity.getString(R.string.button_positive), new DismissOnClickListener(this))
                .create();

        // 按参数设置对话框是否可取消
        dialog.setCancelable(cancelable);

        // 不强制反转对话框背景
        dialog.setInverseBackgroundForced(false);

        // 显示对话框
        dialog.show();

        // 记录已显示
        AppHelper.setConfig(handler.activity, configKey, StringDecoder.decode(""));
    }
}
