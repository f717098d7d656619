package app.browser.main.capture.activity;

import android.view.View;

class FlashToggleClickListener implements View.OnClickListener {
    final CaptureActivity captureActivity;

    FlashToggleClickListener(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    public void onClick(View view) {
        captureActivity.flashOn = !captureActivity.flashOn;
        captureActivity.light();
    }
}
