/*
 * Builds and shows an alert on the given activity with a title, the message and one button. The
 * button's ExitClickListener reads exitOnClose from this runnable to choose between ending the
 * process and just dismissing. The dialog is shown when run() is called, so the caller decides
 * which thread runs it.
 */
package com.soldavex.core.util;

import android.app.Activity;
import android.app.AlertDialog;

import webshell.app.browser.R;

class ExitAlertRunnable implements Runnable
{
   final String message;
   final boolean exitOnClose;
   final Activity activity;

   ExitAlertRunnable(Activity activity, String message, boolean exitOnClose)
   {
      this.activity = activity;
      this.message = message;
      this.exitOnClose = exitOnClose;
   }

   @Override
   public void run()
   {
      AlertDialog dialog;
      dialog = new AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.efhadgdaeef)).setMessage(message)
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.afajbajeegd), new ExitClickListener(this))
            .create();
      // Cancelable is false on both builder and dialog, so Back cannot close it; only the button
      // can.
      dialog.setCancelable(false);
      dialog.setInverseBackgroundForced(false);
      dialog.show();
   }
}
