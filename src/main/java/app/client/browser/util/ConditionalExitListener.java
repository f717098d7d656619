package app.client.browser.util;

import android.content.DialogInterface;

import edfuf9cuf9u10b.HiddenStrings;

/**
 * Exit the application on click when the dialog is in a certain mode
 */
class ConditionalExitListener implements DialogInterface.OnClickListener {
    final UpdateChecker dialogHost;
    final String mode;

    /**
     * @param dialogHost dialog host containing this dialog
     */
    ConditionalExitListener(UpdateChecker dialogHost, String mode) {
        this.dialogHost = dialogHost;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode.equals(HiddenStrings.decode(""))) System.exit(0);
    }
}
