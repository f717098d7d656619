/*
 * Lazily creates one shared ThreadProxyPool with arguments 5, 10 and 3L and returns it. Locking
 * makes concurrent first calls create only one instance.
 */
package app.client.browser.util;

public class ThreadPoolHolder {
    private static ThreadProxyPool threadPool;
    private static Object lock = new Object();

    public static ThreadProxyPool getThreadProxyPool(){
        synchronized (lock) {
            if (ThreadPoolHolder.threadPool == null) {
                threadPool = new ThreadProxyPool(5, 10, 3L);
            }
            return threadPool;
        }
    }
}
