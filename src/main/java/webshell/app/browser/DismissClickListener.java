package webshell.app.browser;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final NetworkDialogRunnable dialogHost;

    DismissClickListener(NetworkDialogRunnable dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
