/*
 * Takes the activity from runnable.owner and puts a spinner over the whole window. It then starts
 * a GET of the apk address, whose ApkDownloadCallback receives the target folder, the file name
 * and the spinner.
 */
package com.sdk.core.notice;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.app.core.common.HttpUtils;

/**
 * 更新对话框确定按钮：下载新版 apk（extra 为 apk 地址），下载中在界面上显示进度圈，完成后由 ApkDownloadCallback 安装
 */
class DownloadClickListener implements DialogInterface.OnClickListener {
    final WebDialogRunnable runnable;

    DownloadClickListener(WebDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = runnable.owner.activity;
        ProgressBar progressBar = new ProgressBar(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(progressBar,
                new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        HttpUtils.get(runnable.extra,
                new ApkDownloadCallback(this, activity.getCacheDir().getAbsolutePath(), "update.apk", progressBar));
        dialog.dismiss();
    }
}
