package app.client.browser.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Colours the status bar on Android 4.4 (API 19-20), which has no status bar colour of its own:
 * the status bar is made translucent and a coloured view is laid under it.
 */
public class SystemBarTint {

    private final View tintView;

    public SystemBarTint(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, BrowserUtils.statusBarHeight);
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }

    /**
     * Android 4.4 itself cannot draw dark status bar icons; StatusBarHelper applies the vendor ways
     * (Flyme, MIUI, OPPO) right after this, so nothing is left to do here.
     */
    public void setStatusBarDarkMode(boolean dark, Activity activity) {
    }
}
