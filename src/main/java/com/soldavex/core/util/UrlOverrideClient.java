/*
 * Decides where each navigation in the WebView goes. URLs matching either decoded prefix or
 * starting with ftp stay in the WebView when AppHelper.loadInWebView is set. Otherwise, and for
 * all other URLs, the URL is parsed as an intent and handed to another app. The page start, finish
 * and error hooks only forward to the base class.
 */
package com.soldavex.core.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import strings.StringDecoder;

import java.net.URISyntaxException;

class UrlOverrideClient extends WebViewClient
{
   final AppHelper appHelper;

   UrlOverrideClient(AppHelper appHelper)
   {
      this.appHelper = appHelper;
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon)
   {
      super.onPageStarted(view, url, favicon);
   }

   @Override
   public void onPageFinished(WebView view, String url)
   {
      super.onPageFinished(view, url);
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description,
         String failingUrl)
   {
      super.onReceivedError(view, errorCode, description, failingUrl);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url)
   {
      if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")) || url.startsWith("ftp"))
      {
         // 允许时在WebView内加载
         if (appHelper.loadInWebView)
         {
            // Returning true after loadUrl marks the navigation as handled, so the WebView does
            // not also load it itself.
            view.loadUrl(url);
            return true;
         }
         else
         {
            Intent intent = null;
            try
            {
               // URI_INTENT_SCHEME lets intent: URLs become full intents; clearing component and
               // selector and adding BROWSABLE leaves the system to choose among browsable
               // handlers rather than a target named in the URL.
               intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
               intent.addCategory(Intent.CATEGORY_BROWSABLE);
               intent.setComponent(null);
               intent.setSelector(null);
               appHelper.getContext().startActivity(intent);
               return true;
            }
            catch (URISyntaxException e)
            {
            }
            catch (ActivityNotFoundException e)
            {
            }
            // A parse error or no matching activity returns false, so the WebView tries to load
            // the URL itself.
            return false;
         }
      }
      else
      {
         // 其他网址交给系统应用处理
         Intent intent = null;
         try
         {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            appHelper.getContext().startActivity(intent);
            return true;
         }
         catch (URISyntaxException e)
         {
         }
         catch (ActivityNotFoundException e)
         {
         }
         return false;
      }
   }
}
