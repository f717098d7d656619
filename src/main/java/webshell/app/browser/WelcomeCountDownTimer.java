package webshell.app.browser;

import android.os.CountDownTimer;

/**
 * Обратный отсчёт на странице приветствия; по окончании скрывает её.
 */
class WelcomeCountDownTimer extends CountDownTimer {
    final BrowserActivity browserActivity;

    WelcomeCountDownTimer(BrowserActivity browserActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = browserActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        browserActivity.counterText.setText(browserActivity.formatLongToTimeStr((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        browserActivity.jumpWithPermission();
    }
}
