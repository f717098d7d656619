/*
 * Dialog button listener with an empty onClick, so a press does only what the dialog itself does
 * on a click.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {

    final BrowserChromeClient client;

    EmptyClickListener(BrowserChromeClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
