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
        Result scanningImage = this.captureActivity.scanningImage(this.captureActivity.imagePath);
        if (scanningImage != null) {
            String text = HiddenStrings.decode("") + scanningImage.getText();
            LogUtil.log(HiddenStrings.decode(""), text);
            Message message = new Message();
            message.what = 101;
            message.obj = scanningImage.getText();
            this.captureActivity.messageHandler.sendMessage(message);
            return;
        }
        Message message2 = new Message();
        message2.what = 102;
        this.captureActivity.messageHandler.sendMessage(message2);
    }
}
