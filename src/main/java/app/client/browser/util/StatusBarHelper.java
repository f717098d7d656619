/*
 * Colours the status bar and switches its text between dark and light across API levels and
 * device-specific mechanisms. setAndroidNativeLightStatusBar first sets the background colour,
 * using window flags on API 21 and up or SystemBarTint on API 19–20. It then picks one text-colour
 * path: processFlyMe when isFlyme is true, setMIUIStatusTextColor when isMIUI is true,
 * setOPPOStatusTextColor on a manufacturer match, and decor view visibility flags otherwise. The
 * device-specific paths work through reflection on names from StringCodec and catch its failures
 * instead of throwing.
 */
package app.client.browser.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import codec.StringCodec;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class StatusBarHelper {
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark, int bgColor) {
        // The API 23 and API 21 branches make the same three window calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           // Translucent status must be cleared and system bar backgrounds drawn, or
           // setStatusBarColor has no visible effect.
           activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
           activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(bgColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(bgColor);

        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            SystemBarTint systemBarTint = new SystemBarTint(activity);
            systemBarTint.setStatusBarTintEnabled(true);
            systemBarTint.setStatusBarTintColor(bgColor);
            systemBarTint.setStatusBarDarkMode(dark, activity);
        }
        View decorView = activity.getWindow().getDecorView();
        if(isFlyme()){
            processFlyMe(dark,activity);
        }else if (isMIUI() ) {
            setMIUIStatusTextColor(activity, dark);
        }else if (Build.MANUFACTURER.equalsIgnoreCase(StringCodec.decode(""))) {
            setOPPOStatusTextColor(dark, activity);
        } else {
            // A dark value of true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons on
            // a light bar. Either call replaces every other visibility flag on the decor view.
            if (dark) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
    public static boolean isFlyme(){
        try { // 通过检查特殊方法是否存在的方式来判断
            // getMethod throws when the method is absent, and the empty catch turns that into
            // false.
            final Method method = Build.class.getMethod(StringCodec.decode(""));
            if(method != null){
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static void processFlyMe(boolean dark, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        try {
            Class<?> paramsClass = Class.forName(StringCodec.decode(""));
            // The mask is read from one field of the window attributes and applied to another
            // flags field: OR sets it, and AND with its complement clears it while keeping the
            // other bits.
            int darkModeFlag = paramsClass.getDeclaredField(StringCodec.decode("")).getInt(params);
            Field field = paramsClass.getDeclaredField(StringCodec.decode(""));
            field.setAccessible(true);
            int oldFlags = field.getInt(params);
            if (dark) {
                field.set(params, (oldFlags | darkModeFlag));
            } else {
                field.set(params, ((~darkModeFlag) & oldFlags));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMIUI() {
        final Properties prop = new Properties();
        return prop.getProperty(StringCodec.decode(""), null) != null
                || prop.getProperty(StringCodec.decode(""), null) != null
                || prop.getProperty(StringCodec.decode(""), null) != null;
    }

    private static void setMIUIStatusTextColor(Activity activity, boolean dark) {
        // When the reflective path fails on API 23 and up, the standard visibility flags are used
        // instead; below 23 nothing else is tried.
        boolean success = processMIUI(dark, activity);
        if (!success && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    private static boolean processMIUI(boolean dark, Activity activity) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = activity.getWindow().getClass();
            try {
                Class<?> paramsClass = Class.forName(StringCodec.decode(""));
                Field field = paramsClass.getField(StringCodec.decode(""));
                int darkModeFlag = field.getInt(paramsClass);
                Method flagMethod = clazz.getMethod(StringCodec.decode(""), int.class, int.class);
                if (dark) {
                    // Dark passes the flag as both arguments; light passes 0 and then the flag.
                    flagMethod.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    flagMethod.invoke(window, 0, darkModeFlag);
                }
                // Reached only if every reflective step succeeded, so false tells the caller to
                // fall back.
                result = true;
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    private static void setOPPOStatusTextColor(boolean dark, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Reads the current flags and changes only the dark-text bit, keeping the rest, unlike the
        // generic branch of setAndroidNativeLightStatusBar.
        int vis = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Vendor flag for dark status bar text below API 23
            if (dark) {
                vis |= 0x00000010;
            } else {
                vis &= ~0x00000010;
            }
        }
        // Below API 21, vis is written back unchanged.
        window.getDecorView().setSystemUiVisibility(vis);
    }
}
