/*
 * Service base class that routes every Loggable call to LogUtils, tagging each entry with the
 * concrete subclass's class name, and gives subclasses the application context once onCreate has
 * run; onBind returns null, so clients cannot bind to it.
 */
package veldevik.ffceafabeae.aabaffjeeaf.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.web.core.util.LogUtils;

public abstract class BaseService extends Service implements Loggable {

    /**
     * Built from getClass per instance, so a subclass logs under its own name rather than
     * BaseService.
     */
    private String tag = this.getClass().getName();
    protected Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // A subclass that overrides onCreate must call super or mContext stays null.
        mContext = getApplicationContext();
    }

    @Override
    public void log(String msg) {
        LogUtils.log(tag, msg);
    }

    @Override
    public void log(String message, Throwable e) {
        LogUtils.log(tag, message, e);
    }

    @Override
    public void logError(String msg) {
        LogUtils.errorLog(tag, msg);
    }

    @Override
    public void logError(String message, Throwable e) {
        LogUtils.errorLog(tag, message, e);
    }

    @Override
    public void logError(Throwable e) {
        LogUtils.errorLog(tag, e);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
