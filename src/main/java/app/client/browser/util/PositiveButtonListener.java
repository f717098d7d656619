/*
 * The url is posted on EventBus as an ApiResult tagged secondaryCode, the same event the QR
 * scanner sends, so the address opens the same way as a scanned code.
 */
package app.client.browser.util;

import android.content.Context;
import android.content.DialogInterface;

import webshell.app.browser.MainApplication;

/**
 * Confirm button of the start-up notice: opens its address in the app's browser.
 */
class PositiveButtonListener implements DialogInterface.OnClickListener {
    final String url;
    final Context context;

    PositiveButtonListener(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no address, pressing the button only closes the dialog.
        if (url == null || url.isEmpty()) {
            return;
        }
        ApiResult<String> event = new ApiResult<>(MainApplication.secondaryCode);
        event.setData(url);
        EventBus.sendEvent(event);
    }
}
