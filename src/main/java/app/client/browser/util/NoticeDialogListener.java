/*
 * Click handler that answers a dialog button by opening a second alert on the same activity. That
 * alert cannot be cancelled and has a single negative button wired to ExitOnClickListener.
 */
package app.client.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import webshell.app.browser.R;

import edfuf9cuf9u10b.HiddenStrings;

class NoticeDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;

    NoticeDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog dialog1 = new AlertDialog.Builder(this.activity).create();
        dialog1.setMessage(HiddenStrings.decode(""));
        dialog1.setTitle(this.activity.getString(R.string.dagbfddgecn));
        // With cancelable false, back presses and outside taps do not close the alert, so its one
        // button is the only way to dismiss it.
        dialog1.setCancelable(false);
        dialog1.setButton(AlertDialog.BUTTON_NEGATIVE, this.activity.getString(R.string.afajbajeegd), new ExitOnClickListener(this));
        dialog1.show();
    }
}
