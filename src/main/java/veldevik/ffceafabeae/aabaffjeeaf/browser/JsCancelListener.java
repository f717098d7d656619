/*
 * Dialog button handler that cancels the held JsResult, so the page's waiting alert or confirm
 * resolves as dismissed; a null result makes the click do nothing.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class JsCancelListener implements DialogInterface.OnClickListener {
    JsCancelListener(BrowserChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        jsResult = result;
    }

    final BrowserChromeClient chromeClient;
    final JsResult jsResult;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (jsResult != null)
            jsResult.cancel();
    }
}
