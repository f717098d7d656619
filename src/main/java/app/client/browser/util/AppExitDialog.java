/*
 * A code is accepted only if it starts with this device's fingerprint and its hex suffix decodes
 * to a positive value. The suffix must also give an end date that is still in the future. Each
 * outcome is shown in a dialog that cannot be dismissed without pressing OK, and the listener
 * passed in decides what happens next.
 */
package app.client.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import webshell.app.browser.R;

import codec.StringCodec;

import java.util.Date;

/**
 * Confirm button of the register dialog: checks the code with RegisterHelper's rules (this device's
 * fingerprint and the licensed days) and stores the registration. A code that fails is refused, and OK exits.
 */
class AppExitDialog implements DialogInterface.OnClickListener {

    final EditText codeText;
    final boolean hideUniqueId;
    final Activity activity;
    final String packageName;
    final EditText uniqueIdText;

    AppExitDialog(EditText codeText, boolean hideUniqueId, Activity activity, String packageName, EditText uniqueIdText) {
        this.codeText = codeText;
        this.hideUniqueId = hideUniqueId;
        this.activity = activity;
        this.packageName = packageName;
        this.uniqueIdText = uniqueIdText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimmed so spaces around a pasted code do not break the prefix check.
        String code = codeText.getText().toString().trim();
        // When hideUniqueId is set, the fingerprint is built from an empty id instead of the
        // device's unique id.
        String fingerPrint = RegisterHelper.getFingerPrint(
                hideUniqueId ? "" : RegisterHelper.getUniqueId(activity), packageName);
        // The code must be longer than the fingerprint, start with it, and have a suffix that
        // hexDecode maps above zero. With fingerprint "AB12", the code "AB12" fails on length and
        // "XB12…" fails the prefix.
        if (fingerPrint == null || code.length() <= fingerPrint.length() || !code.startsWith(fingerPrint)
                || RegisterHelper.hexDecode(code.substring(fingerPrint.length())) <= 0) {
            refuse();
            return;
        }
        Date endDate;
        try {
            // A malformed suffix makes getFinalDate throw; this is treated as a wrong code.
            endDate = RegisterHelper.getFinalDate(code.substring(fingerPrint.length()));
        } catch (IllegalArgumentException e) {
            refuse();
            return;
        }
        // An end date equal to now already counts as expired.
        if (endDate.compareTo(new Date()) <= 0) {
            showResult(R.string.expired_title, activity.getString(R.string.register_expired), new ExitDialogListener2(this));
            return;
        }
        // The two entries RegisterHelper.show reads: the end date and the registered mark
        RegisterHelper.setConfig(activity, StringCodec.decode(""), endDate.toGMTString());
        RegisterHelper.setConfig(activity, StringCodec.decode(""), StringCodec.decode(""));
        showResult(R.string.dialog_title, activity.getString(R.string.register_done, endDate.toGMTString()), new CancelDialogListener(this));
    }

    /** A wrong code is refused: OK exits. */
    private void refuse() {
        showResult(R.string.dialog_title, activity.getString(R.string.register_wrong), new ExitAppListener(this));
    }

    private void showResult(int title, String message, DialogInterface.OnClickListener listener) {
        // Not cancelable, so the dialog only closes through OK and the given listener always runs.
        AlertDialog resultDialog = new AlertDialog.Builder(activity).create();
        resultDialog.setTitle(activity.getString(title));
        resultDialog.setMessage(message);
        resultDialog.setCancelable(false);
        resultDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.ok), listener);
        resultDialog.show();
    }
}
