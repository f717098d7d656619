package app.client.browser.util;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final boolean exitApp;

    ExitDialogListener(boolean exitApp) {
        this.exitApp = exitApp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!exitApp) System.exit(0);
    }
}
