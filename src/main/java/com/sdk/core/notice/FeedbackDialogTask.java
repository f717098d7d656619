/*
 * Builds views, so it must run on the UI thread. The page at url is shown in an AppHelper web view
 * above a text field. The positive button gets CodeConfirmListener with this task and the field,
 * so the remaining fields travel with the task. The today marker is written under todayKey.
 */
package com.sdk.core.notice;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import webshell.app.browser.R;
import com.soldavex.core.util.AppHelper;
import strings.StringDecoder;

/**
 * 带输入码的公告对话框显示任务
 *
 * 功能说明：
 * 1. 网页视图显示公告 URL，下方为输入框
 * 2. 确认时由 CodeConfirmListener 比对输入码
 * 3. 记录今天已显示
 */
class FeedbackDialogTask implements Runnable {

    final NoticeCheckCallback owner;
    final boolean javaScriptEnabled;
    final String url;
    final String title;
    final String expectedText;
    final String flagConfigKey;
    final String codeConfigKey;
    final boolean cancelable;
    final String todayKey;

    FeedbackDialogTask(NoticeCheckCallback owner, boolean javaScriptEnabled, String url, String title, String expectedText,
                       String flagConfigKey, String codeConfigKey, boolean cancelable, String todayKey) {
        this.owner = owner;
        this.javaScriptEnabled = javaScriptEnabled;
        this.url = url;
        this.title = title;
        this.expectedText = expectedText;
        this.flagConfigKey = flagConfigKey;
        this.codeConfigKey = codeConfigKey;
        this.cancelable = cancelable;
        this.todayKey = todayKey;
    }

    @Override
    public void run() {
        AppHelper wv = new AppHelper(owner.activity, javaScriptEnabled);
        wv.loadUrl(url);

        EditText input = new EditText(owner.activity);
        LinearLayout layout = new LinearLayout(owner.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: both views span the width and take their own
        // height.
        layout.addView(wv, new LinearLayout.LayoutParams(-1, -2));
        layout.addView(input, new LinearLayout.LayoutParams(-1, -2));

        AlertDialog dialog = new AlertDialog.Builder(owner.activity)
                .setTitle(title)
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton(owner.activity.getString(R.string.button_positive), new CodeConfirmListener(this, input))
                .create();
        // This call overrides the builder's setCancelable(false), so the cancelable field alone
        // decides whether Back closes the dialog.
        dialog.setCancelable(cancelable);
        dialog.show();

        // 记录今天已显示
        AppHelper.setConfig(owner.activity, todayKey, StringDecoder.decode(""));
    }
}
