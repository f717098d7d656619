package app.browser.main.capture.activity;

import android.content.Intent;
import android.view.View;

import edfuf9cuf9u10b.HiddenStrings;

class PickImageClickListener implements android.view.View.OnClickListener {
    final CaptureActivity captureActivity;

    PickImageClickListener(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(HiddenStrings.decode(""));
        intent.setType(HiddenStrings.decode(""));
        captureActivity.startActivityForResult(Intent.createChooser(intent, HiddenStrings.decode("")), 100);
    }
}
