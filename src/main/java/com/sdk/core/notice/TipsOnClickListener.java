/*
 * Button handler that shows a decoded message through AppHelper.showTips, passing true, and then
 * dismisses the clicked dialog.
 */
package com.sdk.core.notice;

import android.content.DialogInterface;

import com.soldavex.core.util.AppHelper;

import text.EncodedStrings;

class TipsOnClickListener implements DialogInterface.OnClickListener {
    final WebDialogTask task;

    TipsOnClickListener(WebDialogTask webDialogTask) {
        this.task = webDialogTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppHelper.showTips(task.owner.activity, EncodedStrings.decode(""), true);
        dialog.dismiss();
    }
}
