package app.client.browser.util;

/**
 * Leaves the welcome view when the ad service has not answered in time.
 */
class SplashTimeoutRunnable implements Runnable {
    final SplashActivity splashActivity;

    SplashTimeoutRunnable(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        if (!splashActivity.adLoaded) {
            splashActivity.jump();
        }
    }
}
