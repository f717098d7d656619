/*
 * Touch listener that holds an AppWebView; returning false passes every event on to the view's
 * normal handling.
 */
package app.client.browser.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that never consumes touch events.
 */
class NoopTouchListener implements View.OnTouchListener {
    final AppWebView appWebView;

    NoopTouchListener(AppWebView appWebView) {
        this.appWebView = appWebView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
