package webshell.app.browser;

import android.view.View;

class ForwardClickListener implements android.view.View.OnClickListener {
    final BrowserActivity browserActivity;

    ForwardClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View view) {
        if (browserActivity.webView != null && browserActivity.webView.canGoForward()) {
            browserActivity.webView.goForward();
        }
    }
}
