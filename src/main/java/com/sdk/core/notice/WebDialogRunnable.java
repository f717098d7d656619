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
    final String confRName ;
    WebDialogRunnable(UpdateCheckCallback prompt, String s, String t, String sumr, String ext, boolean B, String confrername) {
        owner = prompt;
        url = s;
        title = t;
        summary = sumr;
        extra = ext;
        cancelable = B;
        confRName = confrername;
    }
    @Override
    public void run() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -1);
        params.setMargins(150, 150, 150, 150);
        AppHelper webView = new AppHelper(owner.activity);
        webView.setLayoutParams(params);
        webView.loadUrl(url);
        AlertDialog dialog = new AlertDialog.Builder(owner.activity).setTitle(EncodedStrings.decode("") + title + EncodedStrings.decode("")).setView(webView).setCancelable(false).setPositiveButton(owner.activity.getString(R.string.ok),new DownloadClickListener(this)).create();
        dialog.setCancelable(cancelable);
        dialog.setInverseBackgroundForced(false);
        dialog.show();
        AppHelper.setConfig(owner.activity, confRName, EncodedStrings.decode(""));
    }
    
}
