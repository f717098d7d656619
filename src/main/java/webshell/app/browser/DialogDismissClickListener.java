package webshell.app.browser;

import android.view.View;

/**
 * Передаёт нажатие в слушатель кнопки ExitDialog и закрывает диалог.
 */
class DialogDismissClickListener implements View.OnClickListener {
    final ExitDialog exitDialog;

    DialogDismissClickListener(ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (exitDialog.buttonListener != null)
                exitDialog.buttonListener.onClick(exitDialog, 0);
            exitDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
