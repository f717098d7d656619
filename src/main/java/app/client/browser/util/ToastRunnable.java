/*
 * When run, shows a long toast with the stored message in the stored activity, as
 * MediaUtils.showToast does through runOnUiThread.
 */
package app.client.browser.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Toast Runnable
 */
class ToastRunnable implements Runnable {

    final Activity activity;
    final String message;

    ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
