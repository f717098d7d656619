package webshell.app.browser;

import android.content.DialogInterface;

/**
 * Диалог выбора источника файла: case 0 — openCarcme(),
 * case 1 — openFileChooseProcess().
 */
class ChooserDialogListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    ChooserDialogListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                browserActivity.openCarcme();
                break;
            case 1:
                browserActivity.openFileChooseProcess();
                break;
        }
    }
}
