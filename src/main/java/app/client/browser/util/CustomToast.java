/*
 * Every static showToast overload hands the message to ToastUtil's long toast. The duration and
 * force arguments are ignored, so all four overloads show the same kind of toast for a given
 * message.
 */
package app.client.browser.util;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast extends Toast {
    private static CustomToast sharedToast;
    private static CustomToast pendingToast;

    TextView messageView;

    public CustomToast(Context context) {
        super(context);
    }

    public static void showToast(Context context, String message, int duration) {
        ToastUtil.showLongToast(context, message);
    }

    public static void showToast(Context context, String message, int duration, boolean force) {
        ToastUtil.showLongToast(context, message);
    }

    /**
     * Passes the int message straight to ToastUtil's int overload rather than turning it into text
     * here.
     */
    public static void showToast(Context context, int message, int duration) {
        ToastUtil.showLongToast(context, message);
    }

    public static void showToast(Context context, int message, int duration, boolean force) {
        ToastUtil.showLongToast(context, message);
    }

    @Override
    public void setText(CharSequence s) {
        // Writes into messageView, not the toast's built-in view; nothing in this class assigns
        // messageView.
        this.messageView.setText(s);
    }
}
