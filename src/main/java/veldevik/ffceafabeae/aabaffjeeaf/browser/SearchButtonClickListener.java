/*
 * Click listener that opens the container's search with the web view's current URL, so the search
 * starts from the page shown.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

    final WebViewContainer container;

    SearchButtonClickListener(WebViewContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        container.showSearch(container.webView.getUrl());
    }
}
