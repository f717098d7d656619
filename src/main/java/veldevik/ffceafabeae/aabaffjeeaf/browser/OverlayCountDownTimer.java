/*
 * Countdown that manages the exit-full-screen button laid over the activity's decor view: each
 * tick sets its text by orientation and brings it to the front so other views cannot cover it, and
 * on finish it removes the button and clears the client's field.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import strings.StringDecoder;

class OverlayCountDownTimer extends CountDownTimer {
    final BrowserChromeClient client;

    OverlayCountDownTimer(BrowserChromeClient client, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.client = client;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null button means it is already gone, so the tick does nothing.
        if (client.exitFullScreenButton == null)
            return;
        boolean isLandscape = ((Activity) client.browserContainer.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        client.exitFullScreenButton.setText(isLandscape ? StringDecoder.decode("") : StringDecoder.decode(""));
        client.exitFullScreenButton.bringToFront();
    }

    @Override
    public void onFinish() {
        if (client.exitFullScreenButton != null) {
            ((ViewGroup) (((Activity) client.browserContainer.context).getWindow().getDecorView())).removeView(client.exitFullScreenButton);
            client.exitFullScreenButton = null;
        }
    }
}
