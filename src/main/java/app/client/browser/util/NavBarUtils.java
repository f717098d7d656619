/*
 * Detects whether the device shows an on-screen navigation bar and, if it does, hides it using
 * sticky immersive mode. Detection reads a boolean framework resource, lets a system property
 * force the answer, and falls back to checking whether the device has a hardware menu key.
 */
package app.client.browser.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;

import edfuf9cuf9u10b.HiddenStrings;

import java.lang.reflect.Method;

public class NavBarUtils {

    public static void hideBottomUIMenu(Activity context) {
        if (hasNavBar(context))
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * An override of "1" means no bar and "0" means a bar; null or any other value keeps the
     * resource value. When the resource is not found, a device without a permanent menu key counts
     * as having a bar.
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resId = res.getIdentifier(HiddenStrings.decode(""), HiddenStrings.decode(""), HiddenStrings.decode(""));
        if (resId != 0) {
            boolean hasNav = res.getBoolean(resId);
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else return "0".equals(sNavBarOverride) || hasNav;
            return hasNav;
        } else {
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * Returns null below KitKat or when the reflective lookup fails for any reason.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName(HiddenStrings.decode(""));
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, HiddenStrings.decode(""));
            } catch (Throwable ignored) {
            }
        }
        return sNavBarOverride;
    }
}
