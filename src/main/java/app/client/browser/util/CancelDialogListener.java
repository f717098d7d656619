package app.client.browser.util;

import android.content.DialogInterface;

/**
 * Cancel an existing dialog.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final AppExitDialog appExitDialog;

    /**
     * @param appExitDialogHost dialog host containing this dialog
     */
    CancelDialogListener(AppExitDialog appExitDialogHost) {
        this.appExitDialog = appExitDialogHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
