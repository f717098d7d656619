package webshell.app.browser;

import android.view.View;

import app.client.browser.util.AdManager;

/**
 * Загружает homeUrl в webView и добавляет случайную рекламу.
 */
class HomeClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    HomeClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        if (browserActivity.webView != null) {
            browserActivity.webView.loadUrl(browserActivity.homeUrl);
        }
        AdManager.addRandomAd(browserActivity.activity);
    }
}
