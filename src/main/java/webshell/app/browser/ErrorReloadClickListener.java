package webshell.app.browser;

import android.view.View;

import strings.StringDecoder;

/**
 * Показывает websiteFrame и загружает страницу в welcomeWebView.
 */
class ErrorReloadClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    ErrorReloadClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.websiteFrame.setVisibility(View.VISIBLE);
        browserActivity.welcomeWebView.loadUrl(StringDecoder.decode(""));
    }
}
