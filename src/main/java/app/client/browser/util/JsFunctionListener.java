package app.client.browser.util;

/**
 * js methods listener
 */
public interface JsFunctionListener {

    /**
     * js methods callback
     *
     * @param msg msg info
     */
    void onJsFunctionCalled(String msg);
}
