/*
 * Handles the alert's button: when the owning runnable's exitOnClose is set, System.exit(0) ends
 * the process before dismiss is reached.
 */
package com.soldavex.core.util;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener
{
   final ExitAlertRunnable owner;

   ExitClickListener(ExitAlertRunnable owner)
   {
      this.owner = owner;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      if (owner.exitOnClose)
         System.exit(0);
      dialog.dismiss();
   }
}
