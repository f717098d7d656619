package webshell.app.browser;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final DialogHost2 dialogHost;

    DismissClickListener(DialogHost2 dialogHost2) {
        this.dialogHost = dialogHost2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
