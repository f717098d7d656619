/*
 * Shows an image menu when the WebView is long-pressed over an image. Each press first calls
 * MediaUtils.givePermission, then reads the WebView hit-test result. Image hits are always
 * consumed, and only when AppConfig.flagJ is set does a dialog appear, listing three decoded
 * entries plus a cancel entry, with the choice handed to ImageChoiceListener along with this
 * listener and the hit result.
 */
package app.client.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

import webshell.app.browser.R;
import webshell.app.browser.AppConfig;

import codec.StringCodec;

class ImageLongClickListener implements View.OnLongClickListener {
    final WebView webView;
    final Activity activity;

    ImageLongClickListener(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        MediaUtils.givePermission(activity);
        final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // With flagJ off, the press is still consumed, so neither the menu nor any default
            // long-press handling follows.
            if (!AppConfig.flagJ) return true;
            String[] items = new String[]{
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    StringCodec.decode(""),
                    activity.getString(R.string.cancel)
            };
            AlertDialog menuDialog = new AlertDialog.Builder(activity)
                    .setSingleChoiceItems(items, 0, new ImageChoiceListener(this, hitTestResult))
                    .create();
            menuDialog.setCancelable(false);
            menuDialog.setTitle(activity.getString(R.string.image_menu_title));
            menuDialog.show();
            return true;
        }
        // Returning false for non-image hits leaves the long press to other handlers.
        return false;
    }
}
