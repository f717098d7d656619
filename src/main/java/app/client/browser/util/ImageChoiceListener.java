package app.client.browser.util;

import android.content.DialogInterface;

import com.tencent.smtt.sdk.WebView;

/**
 * Image menu choice: 0 save, 1 send to a friend, 2 share to the timeline (each saves first), 3 cancel.
 */
class ImageChoiceListener implements DialogInterface.OnClickListener {
    final ImageLongClickListener host;
    final WebView.HitTestResult hitTestResult;

    ImageChoiceListener(ImageLongClickListener host, WebView.HitTestResult hitTestResult) {
        this.host = host;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which < 3) {
            MediaUtils.saveBitmap(host.activity, hitTestResult.getExtra(), which);
        }
        dialog.dismiss();
    }
}
