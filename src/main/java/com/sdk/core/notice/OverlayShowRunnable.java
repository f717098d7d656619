/*
 * When run, builds a web overlay and attaches it to the activity's window. It loads the url in an
 * AppHelper web view inside either a view group found by name or a new RelativeLayout. It can add
 * an X close button with an optional auto-close timer. It then adds the container to the decor
 * view at the chosen gravity and starts a watch timer.
 */
package com.sdk.core.notice;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.soldavex.core.util.AppHelper;

class OverlayShowRunnable implements Runnable {
    final VipCheckCallback callback;
    final int gravity;
    final boolean showCloseButton;
    final int autoCloseSeconds;
    final String url;
    final String parentViewName;
    final boolean jsEnabled;

    OverlayShowRunnable(VipCheckCallback vipCheckCallback, int overlayPosition, boolean jsEnabled, String url, String parentView, boolean isShowColseBtn, int autoCloseSeconds) {
        this.callback = vipCheckCallback;
        this.gravity = overlayPosition;
        this.jsEnabled = jsEnabled;
        this.url = url;
        this.parentViewName = parentView;
        this.showCloseButton = isShowColseBtn;
        this.autoCloseSeconds = autoCloseSeconds;
    }

    @Override
    public void run() {
        // 0 = top, 2 = center, anything else = bottom
        int layoutGravity;
        // 48, 80 and 17 are Gravity.TOP, Gravity.BOTTOM and Gravity.CENTER; they are used at the
        // end for the container's layout params.
        if (this.gravity == 0) {
            layoutGravity = 48;
        } else if (this.gravity == 1) {
            layoutGravity = 80;
        } else if (this.gravity == 2) {
            layoutGravity = 17;
        } else {
            layoutGravity = 80;
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -1);
        params.setMargins(150, 150, 150, 150);
        // AppHelper is created here as a view and takes the JavaScript flag.
        AppHelper webView = new AppHelper(this.callback.activity, this.jsEnabled);
        webView.setLayoutParams(params);
        webView.loadUrl(url);
        ViewGroup parentView = null;
        // An empty name skips the lookup, and if the lookup yields null a fresh RelativeLayout is
        // used instead.
        if (!"".equals(this.parentViewName)) {
            parentView = (ViewGroup) AppHelper.findViewByName(this.callback.activity, this.parentViewName);
        }
        // A one-element array lets the close listener and both timers share the same container
        // reference.
        ViewGroup[] viewGroupArr = new ViewGroup[]{parentView == null ? new RelativeLayout(this.callback.activity) : parentView};
        // Color 0 is fully transparent, so only the web view and the button are visible.
        viewGroupArr[0].setBackgroundColor(0);
        viewGroupArr[0].addView(webView, new FrameLayout.LayoutParams(-1, -2));
        if (this.showCloseButton) {
            Button closeButton = new Button(this.callback.activity);
            ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(AppHelper.dp2px(this.callback.activity, 32), AppHelper.dp2px(this.callback.activity, 32));
            params1.setMargins(0, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(params1);
            // Rules 11 and 10 are ALIGN_PARENT_RIGHT and ALIGN_PARENT_TOP, which pin the 32 dp
            // button to the top-right corner; they take effect only when the container is a
            // RelativeLayout.
            layoutParams.addRule(11);
            layoutParams.addRule(10);
            closeButton.setText("X");
            closeButton.setLayoutParams(layoutParams);
            viewGroupArr[0].addView(closeButton);
            closeButton.setOnClickListener(new OverlayCloseListener(this, viewGroupArr));
            // Auto-close exists only together with the close button; for example, 5 seconds gives
            // a 5000 ms timer with 1000 ms steps.
            if (this.autoCloseSeconds > 0) {
                new OverlayRemoveTimer(this, this.autoCloseSeconds * 1000, 1000L, viewGroupArr).start();
            }
        }
        FrameLayout.LayoutParams viewGroupLayout = new FrameLayout.LayoutParams(-1, -2, layoutGravity);
        // A container that already has a parent, such as a found view still in its layout, is not
        // added again, because addView would throw on a view that has a parent; in that case the
        // watch timer is not started either.
        if (viewGroupArr[0].getParent() != null) {
            return;
        }
        ((ViewGroup) this.callback.activity.getWindow().getDecorView()).addView(viewGroupArr[0], viewGroupLayout);
        viewGroupArr[0].bringToFront();
        // Starts only after the container is attached, running 10000 ms in 1000 ms steps on the
        // same container array.
        new OverlayWatchTimer(this, 10000L, 1000L, viewGroupArr).start();
    }
}
