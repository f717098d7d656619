/*
 * Dialog button handler that cancels the held JsResult, resolving the waiting script dialog as
 * declined; the button index is ignored, and a null result makes the click a no-op.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class JsDialogCancelListener implements DialogInterface.OnClickListener {
    JsDialogCancelListener(BrowserChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        jsResult = result;
    }

    final BrowserChromeClient chromeClient;
    final JsResult jsResult;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (jsResult != null) {
            jsResult.cancel();
        }
    }
}
