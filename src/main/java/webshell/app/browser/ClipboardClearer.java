package webshell.app.browser;

import android.os.Handler;

/**
 * Очищает буфер обмена и повторяет это через handler каждые 2 с.
 */
class ClipboardClearer implements Runnable {

    final BrowserActivity browserActivity;

    final Handler handler;

    ClipboardClearer(BrowserActivity browserActivity, Handler handler) {
        this.browserActivity = browserActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        browserActivity.clearClipboard();
        handler.postDelayed(this, 2000);
    }
}
