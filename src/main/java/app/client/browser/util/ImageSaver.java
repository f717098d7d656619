/*
 * Background task that turns an image source into a Bitmap and saves it to the gallery with the
 * given mode.
 */
package app.client.browser.util;

import android.app.Activity;
import android.graphics.Bitmap;

import strings.StringDecoder;

class ImageSaver implements Runnable{

    private final String src;
    private final Activity activity;
    private final int mode;

    ImageSaver(String src, Activity activity, int mode) {
        this.src = src;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // When src contains the decoded marker, the text after the first comma is decoded as
        // Base64, so "head,AAAA" gives "AAAA"; such a source without a comma throws here.
        Bitmap bitmap = src.contains(StringDecoder.decode(""))
                ? MediaUtils.Base64ToBitmap(src.split(",")[1])
                : MediaUtils.getBitmap(activity, src);
        MediaUtils.saveToSystemGallery(activity, bitmap, mode);
    }
}
