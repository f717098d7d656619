package com.soldavex.core.util;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import webshell.app.browser.R;

/** 网页的alert用对话框显示，确认后返回给网页 */
class ChromeClient extends WebChromeClient
{
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		new AlertDialog.Builder(view.getContext())
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(view.getContext().getString(R.string.ok), new JsResultConfirmListener(this, result))
				.create()
				.show();
		return true;
	}
}
