/*
 * Turns the two decode outcomes into UI actions on the main thread. 101 expects the decoded text
 * as a String in msg.obj. It beeps when a player exists, posts the text as an ApiResult tagged
 * secondaryCode and closes the scanner. 102 only shows a toast, so the screen stays open for
 * another try.
 */
package app.browser.main.capture.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import app.client.browser.util.ApiResult;
import app.client.browser.util.EventBus;
import webshell.app.browser.MainApplication;
import webshell.app.browser.R;

/**
 * Результат DecodeRunnable: 101 — текст кода уходит в BrowserActivity
 * (событие secondaryCode) и экран закрывается; 102 — код не найден.
 */
class ScanResultHandler extends Handler {
    final CaptureActivity captureActivity;

    ScanResultHandler(CaptureActivity captureActivity) {
        // The main looper lets worker threads send here while the toast and finish still run on
        // the UI thread.
        super(Looper.getMainLooper());
        this.captureActivity = captureActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                if (captureActivity.mediaPlayer != null) {
                    captureActivity.mediaPlayer.start();
                }
                ApiResult<String> result = new ApiResult<>(MainApplication.secondaryCode);
                result.setData((String) msg.obj);
                EventBus.sendEvent(result);
                captureActivity.finish();
                break;
            case 102:
                Toast.makeText(captureActivity, captureActivity.getString(R.string.qr_none), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
