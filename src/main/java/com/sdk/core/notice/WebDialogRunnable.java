/*
 * Builds and shows a dialog whose body is a web view loading url, whose title wraps title in
 * decoded text, and whose OK button is handled by DownloadClickListener. It then records a decoded
 * value under configKey in the app's config.
 */
package com.sdk.core.notice;

import android.app.AlertDialog;
import android.view.ViewGroup;

import webshell.app.browser.R;
import com.soldavex.core.util.AppHelper;

import text.EncodedStrings;

class WebDialogRunnable implements Runnable {
    final UpdateCheckCallback owner;
    final String url;
    final String title;
    final String summary;
    final String extra;
    final boolean cancelable ;
    final String configKey ;
    WebDialogRunnable(UpdateCheckCallback owner, String url, String title, String summary, String extra, boolean cancelable, String configKey) {
        this.owner = owner;
        this.url = url;
        this.title = title;
        this.summary = summary;
        this.extra = extra;
        this.cancelable = cancelable;
        this.configKey = configKey;
    }
    @Override
    public void run() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -1);
        params.setMargins(150, 150, 150, 150);
        AppHelper webView = new AppHelper(owner.activity);
        webView.setLayoutParams(params);
        webView.loadUrl(url);
        // The builder's setCancelable(false) is overridden by the next call, so the cancelable
        // field decides whether the dialog can be dismissed.
        AlertDialog dialog = new AlertDialog.Builder(owner.activity).setTitle(EncodedStrings.decode("") + title + EncodedStrings.decode("")).setView(webView).setCancelable(false).setPositiveButton(owner.activity.getString(R.string.ok),new DownloadClickListener(this)).create();
        dialog.setCancelable(cancelable);
        dialog.setInverseBackgroundForced(false);
        dialog.show();
        // This is written right after show, so the record is made whenever the dialog is
        // displayed, not when it is confirmed.
        AppHelper.setConfig(owner.activity, configKey, EncodedStrings.decode(""));
    }
    
}
