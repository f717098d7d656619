/*
 * Ticks do nothing; when the time is up, overlay[0] is removed from its parent.
 */
package com.sdk.core.notice;

import android.os.CountDownTimer;
import android.view.ViewGroup;

/** 浮层自动关闭：时间到后移除浮层 */
class OverlayRemoveTimer extends CountDownTimer {
    final OverlayShowRunnable runnable;
    final ViewGroup[] overlay;

    OverlayRemoveTimer(OverlayShowRunnable runnable, long millisInFuture, long countDownInterval, ViewGroup[] overlay) {
        super(millisInFuture, countDownInterval);
        this.runnable = runnable;
        this.overlay = overlay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ViewGroup parent = (ViewGroup) overlay[0].getParent();
        // Null when the close button already removed the overlay; then the timer ends without
        // effect.
        if (parent != null) {
            parent.removeView(overlay[0]);
        }
    }
}
