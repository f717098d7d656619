/*
 * Click handler that reloads the browser activity's current web page; while webView is still null,
 * the click is ignored.
 */
package webshell.app.browser;

import android.view.View;

/**
 * Кнопка «Ещё»: перезагружает текущую страницу.
 */
class MoreClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    MoreClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        if (browserActivity.webView != null) {
            browserActivity.webView.reload();
        }
    }
}
