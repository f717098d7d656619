package app.browser.main.capture.activity;

import android.content.Intent;
import android.view.View;

import edfuf9cuf9u10b.edfuf9cuf9u10b_2;

class PickImageClickListener implements android.view.View.OnClickListener {
    final CaptureActivity captureActivity;

    PickImageClickListener(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(edfuf9cuf9u10b_2.edfùcùċ(""));
        intent.setType(edfuf9cuf9u10b_2.edfùcùċ(""));
        captureActivity.startActivityForResult(Intent.createChooser(intent, edfuf9cuf9u10b_2.edfùcùċ("")), 100);
    }
}
