/*
 * overlay is a one-element array that this listener shares with the timers. Pressing the button
 * detaches overlay[0] from its parent.
 */
package com.sdk.core.notice;

import android.view.View;
import android.view.ViewGroup;

/** 浮层关闭按钮：移除浮层 */
class OverlayCloseListener implements View.OnClickListener {
    final OverlayShowRunnable runnable;
    final ViewGroup[] overlay;

    OverlayCloseListener(OverlayShowRunnable runnable, ViewGroup[] overlay) {
        this.runnable = runnable;
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        ViewGroup parent = (ViewGroup) overlay[0].getParent();
        // Null once the overlay is already removed, for example by OverlayRemoveTimer; then
        // nothing happens.
        if (parent != null) {
            parent.removeView(overlay[0]);
        }
    }
}
