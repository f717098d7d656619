/*
 * Callback for drawing one frame onto a canvas, given that frame's time in nanoseconds.
 */
package app.client.browser.util;

import android.graphics.Canvas;

public interface RenderCallback {

    void onRender(Canvas canvas, long frameTimeNanos);
}
