package webshell.app.browser;

import android.content.DialogInterface;

import app.client.browser.util.AdManager;

class RandomAdClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    RandomAdClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AdManager.addRandomAd(true, browserActivity.activity);
    }
}
