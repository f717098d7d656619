/*
 * Dialog button listener that compares the trimmed text of an input field with the task's expected
 * text; on a match it writes two config entries and shows a toast, otherwise it shows tips, and in
 * both cases it dismisses the dialog.
 */
package com.sdk.core.notice;

import android.content.DialogInterface;
import android.widget.EditText;

import com.soldavex.core.util.AppHelper;
import strings.StringDecoder;

/**
 * 输入码确认监听器
 *
 * 功能说明：
 * 1. 比对用户输入的内容和期望值
 * 2. 输入正确时写入配置
 * 3. 显示不同的提示信息
 *
 */
class CodeConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Supplies the expected text, both config keys and, through owner, the activity.
     */
    final FeedbackDialogTask task;
    final EditText input;

    CodeConfirmListener(FeedbackDialogTask task, EditText input) {
        this.task = task;
        this.input = input;
    }

    /**
     * 输入框对话框点击按钮时
     *
     * 逻辑：
     * 1. 输入正确：写入配置并显示提示
     * 2. 输入错误：显示提示
     * 最后关闭对话框
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only surrounding whitespace is ignored: input "  abc " matches expected "abc", but "ABC"
        // does not, since equals is case-sensitive.
        if (task.expectedText.equals(input.getText().toString().trim())) {

            AppHelper.setConfig(task.owner.activity, task.flagConfigKey, StringDecoder.decode(""));

            // Stores the expected text itself under the code key, after the flag entry.
            AppHelper.setConfig(task.owner.activity, task.codeConfigKey, task.expectedText);

            // 显示提示
            AppHelper.showToast(task.owner.activity, StringDecoder.decode(""));

        } else {

            // 输入错误，显示提示
            AppHelper.showTips(task.owner.activity, StringDecoder.decode(""), true);
        }

        // Runs on both branches so the dialog closes whether or not the input matched.
        dialog.dismiss();
    }

}
