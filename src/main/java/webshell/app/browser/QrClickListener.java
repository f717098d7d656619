/*
 * Click handler for the QR icon. It first shows a dialog with a camera notice. Only the positive
 * button continues, through CameraPermissionListener. The negative button, which has a null
 * listener, just closes the dialog.
 */
package webshell.app.browser;

import android.app.AlertDialog;
import android.view.View;

/**
 * Значок QR-кода: предупреждает, что сканер использует камеру;
 * «OK» (CameraPermissionListener) запрашивает разрешение и открывает сканер.
 */
class QrClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    QrClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each click, so every tap shows a fresh one.
        new AlertDialog.Builder(browserActivity)
                .setTitle(browserActivity.getString(R.string.efhadgdaeef))
                .setMessage(R.string.qr_notice)
                .setPositiveButton(browserActivity.getString(R.string.afajbajeegd), new CameraPermissionListener(this))
                .setNegativeButton(browserActivity.getString(R.string.gedbjdibebb), null)
                .show();
    }
}
