package webshell.app.browser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * what 1 — отложенная инициализация webView (init());
 * what 0 — приходит через 5 с после onPageFinished: страница загружена.
 */
class DelayedHandler extends Handler {
    final BrowserActivity browserActivity;

    DelayedHandler(BrowserActivity browserActivity) {
        super(Looper.getMainLooper());
        this.browserActivity = browserActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                browserActivity.wasLoaded = true;
                break;
            case 1:
                browserActivity.init();
                break;
            default:
                break;
        }
    }
}
