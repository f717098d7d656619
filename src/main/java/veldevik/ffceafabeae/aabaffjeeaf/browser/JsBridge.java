/*
 * Object exposed to page JavaScript; its annotated methods let the page set a global source flag,
 * save base64 data as a file, and hand an image value to a one-shot callback.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.webkit.JavascriptInterface;

import java.io.File;

import app.web.core.DebugConfig;

import strings.StringDecoder;

public class JsBridge {

    final BrowserContainer webViewHelper;

    public JsBridge(BrowserContainer helper) {
        this.webViewHelper = helper;
    }

    @JavascriptInterface
    public void getSource(String source) {
        String engine = StringDecoder.decode("");
        // Only one of the two known values updates the flag
        if (engine.equals(source) || (StringDecoder.decode("").equals(source))) {
            DebugConfig.isPrimarySource = engine.equals(source);
        }
    }

    @JavascriptInterface
    public void down(String base64, String filename) {
        // Keeps only the last path component, so a/b/x.png becomes x.png; an empty, dot or dot-dot
        // name stops the save, while null is passed on.
        String name = filename == null ? null : new File(filename).getName();
        if (name != null && (name.isEmpty() || ".".equals(name) || "..".equals(name))) {
            return;
        }
        BrowserContainer.base64ToFile(webViewHelper.context, base64, name);
    }

    @JavascriptInterface
    public void openImage(String img) {
        // One-shot: the callback is cleared after use, so later calls do nothing until a new one
        // is set.
        if (webViewHelper.helper != null) {
            webViewHelper.helper.call(img);
            webViewHelper.helper = null;
        }
    }
}
