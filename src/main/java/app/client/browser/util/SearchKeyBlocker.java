/*
 * Dialog key listener that consumes the search key by returning true for it and passes every other
 * key on by returning false.
 */
package app.client.browser.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SearchKeyBlocker implements DialogInterface.OnKeyListener {
    final UpdateChecker updateChecker;

    SearchKeyBlocker(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
