/*
 * Static accessors over one SharedPreferences file named spn, opened in multi-process mode on
 * first use and then reused by every call. Ints can be written, and booleans, strings, ints and
 * longs can be read, each returning the caller's default when the key is absent.
 */
package app.client.browser.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * Set by the first call that finds it null and never reset, so later calls ignore their
     * context argument.
     */
    private static SharedPreferences sp;

    /**
     * defValue is a boxed Boolean that getBoolean unboxes, so passing null throws
     * NullPointerException.
     */
    public static boolean getBoolean(Context context, String key, Boolean defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("spn", Context.MODE_MULTI_PROCESS);
        }
        return sp.getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("spn", Context.MODE_MULTI_PROCESS);
        }
        return sp.getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (sp == null) {
            sp = context.getSharedPreferences("spn", Context.MODE_MULTI_PROCESS);
        }
        // commit() writes to storage synchronously and returns only after the write finishes,
        // unlike apply().
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("spn", Context.MODE_MULTI_PROCESS);
        }
        return sp.getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("spn", Context.MODE_MULTI_PROCESS);
        }
        return sp.getLong(key, defValue);
    }
}
