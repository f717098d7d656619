/*
 * Dialog button listener that confirms the pending JavaScript dialog result when pressed, letting
 * the page's script continue; a null result is skipped, so the click then only closes the dialog.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class JsConfirmClickListener implements DialogInterface.OnClickListener {

    final BrowserChromeClient client;
    final JsResult jsResult;

    JsConfirmClickListener(BrowserChromeClient client, JsResult jsResult) {
        this.client = client;
        this.jsResult = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (jsResult != null)
            jsResult.confirm();
    }
}
