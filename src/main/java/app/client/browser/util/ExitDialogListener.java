/*
 * Dialog button handler that dismisses the dialog and, when built with cancelable false, then ends
 * the whole process with System.exit(0).
 */
package app.client.browser.util;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final boolean cancelable;

    ExitDialogListener(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!cancelable) System.exit(0);
    }
}
