package webshell.app.browser;

import android.os.Build;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import edfuf9cuf9u10b.HiddenStrings;

class BrowserWebViewClient extends WebViewClient {
    final BrowserActivity browserActivity;

    BrowserWebViewClient(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (browserActivity.urlCanLoad(url.toLowerCase())) {
            //检查链接url是否包含列表中的内容
            if(!AppConfig.inAppHosts.equals("")){
                boolean inner = false;
                for (String str:AppConfig.inAppHosts.split(",")){
                    if(url.toLowerCase().contains(str.toLowerCase())){
                        inner = true;
                        break;
                    }
                }
                //如果没包含,就打开浏览器打开
                if(!inner) {
                    BrowserActivity.openBrowser(browserActivity.activity, url);
                    return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        } else {
            browserActivity.startThirdpartyApp(url);
            return true;
        }

    }

    @Override
    public void onPageFinished(WebView webView, String url) {

        super.onPageFinished(webView, url);

        browserActivity.delayHandler.sendEmptyMessageDelayed(0, 5000);
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
            browserActivity.changGoForwardButton(webView);
        }

        String jsStr = "";
        if(!"".equals(AppConfig.pageScript)) {
            jsStr = AppConfig.pageScript;
            browserActivity.webView.evaluateJavascript(jsStr, null);
        }

        if(AppConfig.clipboardLocked){
        jsStr = HiddenStrings.decode("");
        browserActivity.webView.evaluateJavascript(jsStr, null);
        }

        jsStr = HiddenStrings.decode("")+(AppConfig.inlineFullScreenVideo ? HiddenStrings.decode("") : "")+HiddenStrings.decode("");
        browserActivity.webView.evaluateJavascript(jsStr,null);
    }
}
