package app.client.browser.util;

import android.content.DialogInterface;

import webshell.app.browser.BrowserActivity;

/**
 * Download a file on click in a displayed dialog.
 */
class DownloadDialogListener implements DialogInterface.OnClickListener {
    final UpdateChecker dialogHost;
    final String url;

    /**
     * @param dialogHost    dialog host containing this dialog
     * @param downloadUrl download url
     */
    DownloadDialogListener(UpdateChecker dialogHost, String downloadUrl) {
        this.dialogHost = dialogHost;
        url = downloadUrl;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BrowserActivity) dialogHost.activity).isDownloadUrl(dialogHost.activity, url);
    }
}
