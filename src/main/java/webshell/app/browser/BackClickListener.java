package webshell.app.browser;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
    final BrowserActivity browserActivity;

    BackClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View view) {
        if (browserActivity.webView != null && browserActivity.webView.canGoBack()) {
            browserActivity.webView.goBack();
        }
    }
}
