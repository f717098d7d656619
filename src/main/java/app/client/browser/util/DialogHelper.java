/*
 * Builds and shows a two-button alert dialog whose title and button labels come from string
 * resources; the negative button gets an ExitDialogListener with the cancelable flag and the
 * positive button a PositiveButtonListener with the url and context.
 */
package app.client.browser.util;

import android.app.AlertDialog;
import android.content.Context;

import webshell.app.browser.R;

/**
 * 对话框辅助类
 *
 */
public class DialogHelper {

    /**
     * 显示提示对话框
     *
     * @param activity 上下文
     * @param message 显示的消息内容
     * @param url 传给确定按钮监听器的地址
     * @param cancelable 传给取消按钮监听器的标志；为 false 时对话框不可取消
     */
    public static void show(Context activity, String message, String url, boolean cancelable) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dialog_title))
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(
                        activity.getString(R.string.button_negative), new ExitDialogListener(cancelable))
                .setPositiveButton(
                        activity.getString(R.string.button_positive), new PositiveButtonListener(url, activity)).create();
        // The builder already received the flag; this sets false again on the created dialog
        // before it is shown.
        if (!cancelable) {
            alertDialog.setCancelable(false);
        }
        // Showing comes after create and the cancelable setup, so the flag is in effect when the
        // dialog appears.
        alertDialog.show();
    }
}
