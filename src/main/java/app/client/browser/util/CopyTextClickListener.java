/*
 * Copies the current text of a given EditText to the system clipboard when a view is clicked, then
 * shows a short toast, with the activity supplying both the clipboard service and the toast
 * context.
 */
package app.client.browser.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import strings.StringDecoder;

/**
 * 复制文本点击事件监听器
 *
 * 功能说明：
 * 1. 复制指定的 EditText 的文本到剪贴板
 * 2. 显示提示
 */
class CopyTextClickListener implements View.OnClickListener {

    /**
     * Context used to look up the clipboard service and to show the toast after copying.
     */
    final Activity activity;

    /**
     * Its text is read at click time, not at construction, so later edits are what gets copied,
     * and that text serves as both the clip label and the clip content.
     */
    final EditText text;

    CopyTextClickListener(Activity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    /**
     * 复制按钮点击时执行
     * 功能：复制 EditText 的文本到系统剪贴板，并显示提示
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // 获取系统剪贴板服务
        ClipboardManager clipboardManager = (ClipboardManager)
                activity.getSystemService(StringDecoder.decode(""));

        // 创建带文本内容的剪贴板数据
        ClipData clipData = ClipData.newPlainText(text.getText(), text.getText());

        // 设置到剪贴板
        clipboardManager.setPrimaryClip(clipData);

        // 显示提示
        Toast.makeText(activity,
                StringDecoder.decode(""),
                Toast.LENGTH_SHORT).show();
    }
}
