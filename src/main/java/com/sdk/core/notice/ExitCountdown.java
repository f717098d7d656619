/*
 * Ticks do nothing; when the time set by CountdownStartListener runs out, onFinish ends the whole
 * process with System.exit(0).
 */
package com.sdk.core.notice;

import android.os.CountDownTimer;

/**
 * 试用倒计时，结束后退出应用
 */
class ExitCountdown extends CountDownTimer {
    final CountdownStartListener owner;

    ExitCountdown(CountdownStartListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        System.exit(0);
    }
}
