/*
 * Dialog base class that records its runtime class name as a tag and keeps the context it was
 * built with; its logging methods have empty bodies, so log calls made from dialog subclasses
 * produce no output.
 */
package veldevik.ffceafabeae.aabaffjeeaf.base;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog implements Loggable {


    protected String tag;
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.init(context);
    }

    /**
     * Both constructors route here, so tag and mContext are set whichever one a subclass calls.
     */
    private void init(Context context) {
        tag = this.getClass().getName();
        this.mContext = context;
    }

    @Override
    public void log(String msg) {

    }

    @Override
    public void log(String message, Throwable e) {

    }

    @Override
    public void logError(String msg) {

    }

    @Override
    public void logError(String message, Throwable e) {

    }

    @Override
    public void logError(Throwable e) {

    }
}
