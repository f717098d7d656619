/*
 * Cancel handler of the exit-warning dialog: a click ends the whole process at once through
 * System.exit(0).
 */
package com.sdk.core.notice;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final RetryDialogListener parent;

    ExitClickListener(RetryDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
