package webshell.app.browser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.core.graphics.ColorUtils;
import androidx.multidex.MultiDex;

import com.umeng.commonsdk.UMConfigure;

import app.client.browser.util.BrowserUtils;
import app.client.browser.util.StatusBarHelper;

public class MainApplication extends Application {

    public static boolean debugEnabled = true;
    public static int primaryCode = 332341;
    private static int mainThreadId;
    private static Handler mainHandler;
    public static float displayDensity;
    public static int secondaryCode = 33221;
    public static int extraCode = 33231;
    public static boolean initialized;
    public static boolean isVPNDown;
    public static final int defaultTextSize = 100;
    public static int textSize = defaultTextSize;
    private static MainApplication instance;

    public static Handler getHandler() {
        return mainHandler;
    }

    public static Context getContext() {
        return getInstance();
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static void runInMainThread(Runnable runnable) {
        if (android.os.Process.myTid() == getMainThreadId()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarHelper.setAndroidNativeLightStatusBar(activity, ColorUtils.calculateLuminance(color) > 0.5, color);
    }

    public static MainApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init();
        instance = this;
        mainThreadId = android.os.Process.myTid();
        mainHandler = new Handler();
        displayDensity = getResources().getDisplayMetrics().density;
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.fcafcbbdedk));
        BrowserUtils.initApp(this);
    }
}
