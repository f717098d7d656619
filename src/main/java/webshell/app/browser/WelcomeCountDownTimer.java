/*
 * Countdown for the welcome page. Each tick writes the remaining whole seconds to counterText, and
 * the finish hands over to jumpWithPermission.
 */
package webshell.app.browser;

import android.os.CountDownTimer;

/**
 * Обратный отсчёт на странице приветствия; по окончании скрывает её.
 */
class WelcomeCountDownTimer extends CountDownTimer {
    final BrowserActivity browserActivity;

    WelcomeCountDownTimer(BrowserActivity browserActivity, long j, long j2) {
        super(j, j2);
        this.browserActivity = browserActivity;
    }

    @Override
    public void onTick(long j) {
        // Rounds the remaining milliseconds up to whole seconds: 2001 ms gives (2001 + 999) / 1000
        // = 3, and 1 ms gives 1.
        browserActivity.counterText.setText(browserActivity.formatLongToTimeStr((j + 999) / 1000));
    }

    @Override
    public void onFinish() {
        browserActivity.jumpWithPermission();
    }
}
