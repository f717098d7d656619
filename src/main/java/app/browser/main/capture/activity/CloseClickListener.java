package app.browser.main.capture.activity;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {
    final CaptureActivity captureActivity;

    CloseClickListener(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    public void onClick(View view) {
        captureActivity.finish();
    }
}
