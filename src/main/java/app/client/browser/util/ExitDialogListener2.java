/*
 * Dialog button handler that ends the whole process through System.exit(0) on any click, whichever
 * button it is attached to.
 */
package app.client.browser.util;

import android.content.DialogInterface;

class ExitDialogListener2 implements DialogInterface.OnClickListener {
    private final AppExitDialog appExitDialog;

    ExitDialogListener2(AppExitDialog appExitDialog) {
        this.appExitDialog = appExitDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        System.exit(0);
    }
}
