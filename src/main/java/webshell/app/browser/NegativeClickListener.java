package webshell.app.browser;

import android.content.DialogInterface;
import android.view.View;

/**
 * Отрицательная кнопка ExitDialog и его отмена (назад, касание снаружи):
 * передаёт нажатие в слушатель отрицательной кнопки; кнопка ещё и закрывает диалог.
 */
class NegativeClickListener implements View.OnClickListener, DialogInterface.OnCancelListener {
    final ExitDialog exitDialog;

    NegativeClickListener(ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        if (exitDialog.negativeListener != null)
            exitDialog.negativeListener.onClick(exitDialog, DialogInterface.BUTTON_NEGATIVE);
        exitDialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (exitDialog.negativeListener != null)
            exitDialog.negativeListener.onClick(exitDialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
