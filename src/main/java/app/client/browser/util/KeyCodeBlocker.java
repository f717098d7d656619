/*
 * Dialog key listener that consumes the search key by returning true, letting every other key
 * through to normal handling.
 */
package app.client.browser.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyCodeBlocker implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
