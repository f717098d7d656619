package app.browser.main.capture.activity;

import android.os.Message;

import com.google.zxing.Result;

import app.browser.main.util.LogUtil;

import edfuf9cuf9u10b.HiddenStrings;

class DecodeRunnable implements Runnable {
    final CaptureActivity captureActivity;

    DecodeRunnable(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    public void run() {
        Result result = this.captureActivity.scanningImage(this.captureActivity.imagePath);
        if (result != null) {
            String text = HiddenStrings.decode("") + result.getText();
            LogUtil.log(HiddenStrings.decode(""), text);
            Message message = new Message();
            message.what = 101;
            message.obj = result.getText();
            this.captureActivity.messageHandler.sendMessage(message);
            return;
        }
        Message message = new Message();
        message.what = 102;
        this.captureActivity.messageHandler.sendMessage(message);
    }
}
