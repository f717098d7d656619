package webshell.app.browser;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Диалог выхода с рекламой: над кнопками показывает вид рекламы.
 */
class AdConfirmDialog extends ExitDialog {

    AdConfirmDialog(BrowserActivity browserActivity) {
        super(browserActivity);
    }

    final void setAd(TTNativeExpressAd ad) {
        View adView = ad.getExpressAdView();
        if (adView == null) {
            return;
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        rootLayout.addView(adView, rootLayout.indexOfChild(buttonBar));
    }
}
