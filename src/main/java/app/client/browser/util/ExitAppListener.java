package app.client.browser.util;

import android.content.DialogInterface;

/**
 * Exit the application on click.
 */
class ExitAppListener implements DialogInterface.OnClickListener {
    final AppExitDialog appExitDialog;

    /**
     * @param appExitDialogHost dialog host containing this dialog
     */
    ExitAppListener(AppExitDialog appExitDialogHost) {
        this.appExitDialog = appExitDialogHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
