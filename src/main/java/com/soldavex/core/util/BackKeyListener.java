/*
 * Intercepts Back key presses on a view and sends them to AppHelper's page history.
 */
package com.soldavex.core.util;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener
{
	final AppHelper appHelper;

	BackKeyListener(AppHelper appHelper)
	{
		this.appHelper = appHelper;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		// Only ACTION_DOWN is consumed, and only when history exists; otherwise returning false
		// lets the system handle Back.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && appHelper.canGoBack())
		{
			appHelper.goBack();// 返回前一个页面
			return true;
		}
		return false;
	}
}
