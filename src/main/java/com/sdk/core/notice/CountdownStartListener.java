/*
 * OK handler of the exit-warning dialog. It dismisses that dialog and starts an ExitCountdown from
 * the task's positiveLevel converted to milliseconds, with 20000 as the second value; for example,
 * a level of 2 gives 2 * 60 * 1000 = 120000 ms.
 */
package com.sdk.core.notice;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CountdownStartListener implements DialogInterface.OnClickListener {
    final RetryDialogListener parent;
    final AlertDialog alertDialog;

    CountdownStartListener(RetryDialogListener parent, AlertDialog alertDialog) {
        this.parent = parent;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        alertDialog.dismiss();
        // level is given in minutes
        new ExitCountdown(this, this.parent.task.positiveLevel * 60 * 1000, 20000L).start();
    }
}
