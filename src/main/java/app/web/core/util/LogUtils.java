/*
 * Static wrappers over android.util.Log: log writes at debug level, errorLog at error level, each
 * with an optional Throwable; errorLog(tag, e) logs an empty message plus the stack trace.
 */
package app.web.core.util;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message, Throwable e) {
        Log.d(tag, message, e);
    }

    public static void errorLog(String tag, String message) {
        Log.e(tag, message);
    }

    public static void errorLog(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void errorLog(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
