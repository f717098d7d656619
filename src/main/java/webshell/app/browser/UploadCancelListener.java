package webshell.app.browser;

import android.content.DialogInterface;

/**
 * При отмене диалога вызывает releaseUplaod() у BrowserActivity.
 */
class UploadCancelListener implements DialogInterface.OnCancelListener {
    final BrowserActivity browserActivity;

    UploadCancelListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        browserActivity.releaseUplaod();
    }
}
