package webshell.app.browser;

import android.view.View;

class ExitClickListener implements android.view.View.OnClickListener {
    final BrowserActivity browserActivity;

    ExitClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View view) {
        browserActivity.exit();
    }
}
