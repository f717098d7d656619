/*
 * Every interval, and once more at the end, moves overlay[0] to the top of its parent's child
 * order, so views added later do not cover it; after the end, nothing reorders it.
 */
package com.sdk.core.notice;

import android.os.CountDownTimer;
import android.view.ViewGroup;

/** 浮层显示后的一段时间内每次间隔把浮层放到最前面 */
class OverlayWatchTimer extends CountDownTimer {
    final OverlayShowRunnable runnable;
    final ViewGroup[] overlay;

    OverlayWatchTimer(OverlayShowRunnable runnable, long millisInFuture, long countDownInterval, ViewGroup[] overlay) {
        super(millisInFuture, countDownInterval);
        this.runnable = runnable;
        this.overlay = overlay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        overlay[0].bringToFront();
    }

    @Override
    public void onFinish() {
        overlay[0].bringToFront();
    }
}
