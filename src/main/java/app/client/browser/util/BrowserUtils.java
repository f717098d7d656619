package app.client.browser.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

import webshell.app.browser.AppConfig;
import webshell.app.browser.BrowserActivity;

import java.io.File;
import java.util.Hashtable;
import java.util.Locale;

public class BrowserUtils {

    /**
     * Screen and status bar height in px.
     */
    public static int screenHeight;
    public static int statusBarHeight;
    /**
     * Height of the popup ad in dp (its width is two thirds of it).
     */
    public static int adHeight;

    /**
     * File names the servers gave for download urls (Content-Disposition).
     */
    private static final Hashtable<String, String> localNames = new Hashtable<String, String>();

    public static void initApp(Application application) {
        Resources resources = application.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        adHeight = (int) (Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density);
        if (AppConfig.adsEnabled) {
            AdManager.init(application);
        }
    }

    public static void showToast(Context context, String message) {
        ToastUtil.showToast(context, message);
    }

    /**
     * @param url         download url
     * @param disposition the Content-Disposition header values, as a list printed to text
     */
    public static void putEndLocalName(String url, String disposition) {
        int index = disposition.toLowerCase(Locale.ROOT).indexOf("filename=");
        if (index < 0) {
            return;
        }
        String name = disposition.substring(index + "filename=".length());
        int end = name.indexOf(';');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        name = name.replace("\"", "").replace("[", "").replace("]", "").trim();
        name = new File(name).getName();
        if (!name.isEmpty()) {
            localNames.put(url, name);
        }
    }

    public static String getLocalName(String url) {
        String name = localNames.get(url);
        if (name != null) {
            return name;
        }
        name = Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }

    public static void startDownload(String url, Context context) {
        ((BrowserActivity) context).down(url);
    }
}
