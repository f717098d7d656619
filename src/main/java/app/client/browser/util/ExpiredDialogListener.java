/*
 * Keeps the activity, app name and package name so that onClick can reopen
 * RegisterHelper.showRegister with the same values, restarting registration.
 */
package app.client.browser.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Button of the "expired" dialog: asks for a new registration code.
 */
class ExpiredDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String appName;
    final String packageName;

    ExpiredDialogListener(Activity activity, String appName, String packageName) {
        this.activity = activity;
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegisterHelper.showRegister(activity, appName, packageName);
    }
}
