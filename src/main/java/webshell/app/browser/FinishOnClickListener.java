package webshell.app.browser;

import android.content.DialogInterface;

/**
 * Закрывает BrowserActivity по нажатию кнопки диалога.
 */
class FinishOnClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    FinishOnClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        browserActivity.finish();
    }
}
