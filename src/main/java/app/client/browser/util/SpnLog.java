/*
 * Gates Android log calls under the tag "spn" by one static level fixed at class load. Each method
 * logs only when level is at or above its own threshold. LEVEL_ERROR, the highest, therefore
 * enables every method, and LEVEL_NONE silences them all.
 */
package app.client.browser.util;

import android.util.Log;

import webshell.app.browser.MainApplication;

public class SpnLog {
    public static final int LEVEL_NONE = 0;

    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_DEBUG = LEVEL_VERBOSE + 1;
    private static final int LEVEL_INFO = LEVEL_DEBUG + 1;
    private static final int LEVEL_WARN = LEVEL_INFO + 1;
    private static final int LEVEL_ERROR = LEVEL_WARN + 1;

    /**
     * Set once from MainApplication.debugEnabled when the class initialises, and never reassigned
     * here.
     */
    private static int level = MainApplication.debugEnabled ? LEVEL_ERROR : LEVEL_NONE;

    public static void v(String msg) {
        if (level >= LEVEL_VERBOSE) {
            Log.v("spn", msg);
        }
    }

    public static void d(String msg) {
        if (level >= LEVEL_DEBUG) {
            Log.d("spn", msg);
        }
    }

    public static void i(String msg) {
        if (level >= LEVEL_INFO) {
            Log.i("spn", msg);
        }
    }

    public static void w(String msg) {
        if (level >= LEVEL_WARN) {
            Log.w("spn", msg);
        }
    }

    public static void w(Throwable e) {
        if (level >= LEVEL_WARN) {
            Log.w("spn", "", e);
        }
    }

    /**
     * Unlike the Throwable-only overload, a null message suppresses the log even when the level
     * allows it.
     */
    public static void w(String msg, Throwable e) {
        if (level >= LEVEL_WARN && msg != null) {
            Log.w("spn", msg, e);
        }
    }

    public static void e(String msg) {
        if (level >= LEVEL_ERROR) {
            Log.e("spn", msg);
        }
    }

    public static void e(Throwable e) {
        if (level >= LEVEL_ERROR) {
            Log.e("spn", "", e);
        }
    }

    /**
     * Same null-message rule as the two-argument warn overload.
     */
    public static void e(String msg, Throwable e) {
        if (level >= LEVEL_ERROR && msg != null) {
            Log.e("spn", msg, e);
        }
    }
}
