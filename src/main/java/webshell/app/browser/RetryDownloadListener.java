package webshell.app.browser;

import android.content.DialogInterface;

import app.client.browser.util.BrowserUtils;

/**
 * Запускает загрузку по url и закрывает диалог.
 */
class RetryDownloadListener implements DialogInterface.OnClickListener {
    final NetworkDialogRunnable networkDialogRunnable;

    RetryDownloadListener(NetworkDialogRunnable networkDialogRunnable) {
        this.networkDialogRunnable = networkDialogRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BrowserUtils.startDownload(networkDialogRunnable.url, networkDialogRunnable.context);
        dialog.dismiss();
    }
}
