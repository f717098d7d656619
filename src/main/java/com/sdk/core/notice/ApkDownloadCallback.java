/*
 * Receives the result of a file download started from a dialog button. On success it hides the
 * progress bar and starts installing the file. On failure it only hides the bar.
 */
package com.sdk.core.notice;

import android.widget.ProgressBar;

import com.soldavex.core.util.AppHelper;
import com.soldavex.core.util.FileDownloadCallback;

import java.io.File;

class ApkDownloadCallback extends FileDownloadCallback {
    final DownloadClickListener listener;
    final ProgressBar progressBar;

    ApkDownloadCallback(DownloadClickListener downloadClickListener, String url, String fileName, ProgressBar pBar) {
        super(url, fileName);
        this.listener = downloadClickListener;
        this.progressBar = pBar;
    }

    @Override
    public void onResponse(File f) {
        // 8 is View.GONE, so the bar also gives up its space in the layout.
        this.progressBar.setVisibility(8);
        // The activity is reached through the listener, its runnable and that runnable's owner.
        AppHelper.installApk(this.listener.runnable.owner.activity, f.getAbsolutePath());
    }

    @Override
    public void onFailure(int code, String retMsg) {
        this.progressBar.setVisibility(8);
    }
}
