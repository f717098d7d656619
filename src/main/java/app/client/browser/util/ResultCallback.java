/*
 * Callback interface that reports a single Boolean success result.
 */
package app.client.browser.util;

public interface ResultCallback {
    public void CallBack(Boolean sucess);
}
