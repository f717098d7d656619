package webshell.app.browser;

import android.view.View;

/**
 * Закрывает websiteFrame (страница соглашения / политики конфиденциальности).
 */
class CloseWebListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    CloseWebListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.websiteFrame.setVisibility(View.GONE);
    }
}
