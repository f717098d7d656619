package app.client.browser.util;

import android.content.Context;
import android.widget.Toast;

import webshell.app.browser.MainApplication;

/**
 * Toasts from any thread (the JS bridge and the download pool call these too).
 */
public class ToastUtil {

    public static void showToast(Context context, String message) {
        MainApplication.runInMainThread(new ToastTask(context, message, Toast.LENGTH_SHORT));
    }

    public static void showLongToast(Context context, String message) {
        MainApplication.runInMainThread(new ToastTask(context, message, Toast.LENGTH_LONG));
    }

    public static void showLongToast(Context context, int message) {
        showLongToast(context, context.getString(message));
    }
}
