package webshell.app.browser;

import android.view.View;

/**
 * При получении фокуса строка поиска показывает адрес текущей страницы
 * (без фокуса в ней стоит заголовок, см. onReceivedTitle) и выделяет его.
 */
class SearchFocusListener implements View.OnFocusChangeListener {
    final BrowserActivity browserActivity;

    SearchFocusListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && browserActivity.webView != null) {
            browserActivity.searchText.setText(browserActivity.webView.getUrl());
            browserActivity.searchText.selectAll();
        }
    }
}
