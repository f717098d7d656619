package webshell.app.browser;

import android.os.CountDownTimer;

import app.client.browser.util.AdManager;

import edfuf9cuf9u10b.HiddenStrings;

class AdCountDownTimer extends CountDownTimer {
    final BrowserActivity browserActivity;

    AdCountDownTimer(BrowserActivity browserActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = browserActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AppConfig.adCountdownVisible) {
            browserActivity.adInfoText.setText(browserActivity.formatLongToTimeStr(millisUntilFinished / 1000) + HiddenStrings.decode(""));
        }
    }

    @Override
    public void onFinish() {
        AdManager.showFullAd(browserActivity);
    }
}
