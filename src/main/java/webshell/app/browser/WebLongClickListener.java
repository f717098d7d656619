package webshell.app.browser;

import android.view.View;

/**
 * Запрет копирования: поглощает долгое нажатие на webView,
 * чтобы не появлялось выделение текста.
 */
class WebLongClickListener implements View.OnLongClickListener {
    final BrowserActivity browserActivity;

    WebLongClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
