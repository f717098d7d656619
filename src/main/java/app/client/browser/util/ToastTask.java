package app.client.browser.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast; posted to the main thread by ToastUtil.
 */
class ToastTask implements Runnable {

    final Context context;
    final String message;
    final int duration;

    ToastTask(Context context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, duration).show();
    }
}
