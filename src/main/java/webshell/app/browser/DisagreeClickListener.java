package webshell.app.browser;

import android.view.View;

/**
 * Отказ от соглашения о конфиденциальности: закрывает приложение.
 */
class DisagreeClickListener implements android.view.View.OnClickListener {
    final BrowserActivity browserActivity;

    DisagreeClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View view) {
        browserActivity.finish();
    }
}
