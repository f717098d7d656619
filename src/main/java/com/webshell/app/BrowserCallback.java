package com.webshell.app;

/**
 * What the web view's clients tell the screen that shows it.
 */
public interface BrowserCallback {

    /**
     * @param title the page's title, or its address while it loads
     */
    void onReceivedTitle(String title);
}
