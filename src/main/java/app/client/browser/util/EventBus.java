package app.client.browser.util;

/**
 * The app's events go over the default greenrobot bus; it delivers by class, so every sender posts an
 * {@link ApiResult} and BrowserActivity receives it.
 */
public class EventBus {

    public static void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
