/*
 * Single-method callback; JsBridge.openImage passes it the page's image value.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

public interface JsCallback {
    void call(Object result);
}
