package app.client.browser.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Worker pool for background jobs (download checks).
 */
public class ThreadProxyPool extends ThreadPoolExecutor {

    /**
     * @param keepAliveTime seconds an idle thread above the core size stays
     */
    public ThreadProxyPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
