/*
 * Click handler, wired to the container's mic icon, that reloads the current page in its WebView;
 * clicks are ignored while that WebView is null.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final WebViewContainer webViewContainer;

    ReloadClickListener(WebViewContainer webViewContainer) {
        this.webViewContainer = webViewContainer;
    }

    @Override
    public void onClick(View v) {
        if (webViewContainer.webView == null) return;
        webViewContainer.webView.reload();
    }
}
