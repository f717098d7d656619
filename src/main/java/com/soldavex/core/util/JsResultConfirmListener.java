/*
 * Dialog button listener that confirms the pending JsResult it was built with, so the page's
 * blocked JavaScript dialog call returns.
 */
package com.soldavex.core.util;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsResultConfirmListener implements DialogInterface.OnClickListener
{
   final ChromeClient chromeClient;
   final JsResult result;

   JsResultConfirmListener(ChromeClient chromeClient, JsResult result)
   {
      this.chromeClient = chromeClient;
      this.result = result;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      result.confirm();
   }
}
