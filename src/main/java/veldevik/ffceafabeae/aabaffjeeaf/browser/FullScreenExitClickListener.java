package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

/**
 * Button over a full-screen video: turns the screen to the other orientation
 * (OverlayCountDownTimer keeps its label in step).
 */
class FullScreenExitClickListener implements View.OnClickListener {

    final BrowserChromeClient client;

    FullScreenExitClickListener(BrowserChromeClient client) {
        this.client = client;
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) client.browserContainer.context;
        boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
