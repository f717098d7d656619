/*
 * Dialog button handler that replaces the clicked dialog with a non-cancelable warning whose
 * message includes the task's positiveLevel. Its OK button starts the exit countdown through
 * CountdownStartListener, and its Cancel button ends the process through ExitClickListener.
 */
package com.sdk.core.notice;

import android.app.AlertDialog;
import android.content.DialogInterface;

import webshell.app.browser.R;

import text.EncodedStrings;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final WebDialogTask task;

    RetryDialogListener(WebDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AlertDialog alert = new AlertDialog.Builder(this.task.owner.activity).create();
        alert.setTitle(this.task.owner.activity.getString(R.string.dialog_title));
        alert.setMessage(EncodedStrings.decode("") + this.task.positiveLevel + EncodedStrings.decode(""));
        alert.setButton(-1, this.task.owner.activity.getString(R.string.ok), new CountdownStartListener(this, alert));
        alert.setButton(-2, this.task.owner.activity.getString(R.string.cancel), new ExitClickListener(this));
        // Back presses and outside touches cannot close it, so one of the two buttons must be
        // chosen.
        alert.setCancelable(false);
        alert.show();
        dialog.dismiss();
    }
}
