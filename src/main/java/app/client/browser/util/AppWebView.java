/*
 * X5 web view used as the app's browser page. The attribute-set constructor makes the view
 * clickable and adds a no-op touch listener, and setSetting applies the JavaScript, storage, cache
 * and X5 video options. Neither constructor calls setSetting, so callers invoke it after creating
 * the view; the one-argument constructor also skips the touch setup.
 */
package app.client.browser.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import strings.StringDecoder;

public class AppWebView  extends WebView {

    public AppWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        getView().setClickable(true);
        getView().setOnTouchListener(new NoopTouchListener(this));
    }

    public AppWebView(Context context) {
        super(context);
    }

    /**
     * The activity that shows this web view.
     */
    Activity webViewPage;

    public void setWebViewPage(Activity activity) {
        this.webViewPage = activity;
    }

    public void setSetting(){
        WebSettings webSetting = getSettings();
        // 支持js
        webSetting.setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置可以访问文件
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportMultipleWindows(false);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //缩放操作
        webSetting.setSupportZoom(false);


        //隐藏原生的缩放控件
        webSetting.setDisplayZoomControls(false);

        webSetting.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSetting.setLoadWithOverviewMode(true); //缩放至屏幕的大小

        webSetting.setUseWideViewPort(true);





        webSetting.setUserAgentString(StringDecoder.decode(""));

        // The cache mode is chosen once, when setSetting runs. Online, pages load normally;
        // offline, the view serves cached copies even if stale and only uses the network when
        // nothing is cached.
        if (NetworkUtils.isNetworkConnected(getContext())){
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webSetting.setDatabaseEnabled(true);

        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setAppCacheEnabled(true);
        // Long.MAX_VALUE sets no practical cap on the application cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // Both paths come from Context.getDir, which creates the directory if it does not exist
        // yet.
        String cacheDirPath = getContext().getApplicationContext().getDir(StringDecoder.decode(""), Context.MODE_MULTI_PROCESS).getPath();
        webSetting.setAppCachePath(cacheDirPath);

        webSetting.setDatabasePath(getContext().getDir(StringDecoder.decode(""),Context.MODE_MULTI_PROCESS).getPath());



        // The mixed-content setting exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        enableX5FullscreenFunc();
        IX5WebViewExtension ix5 = getX5WebViewExtension();
        // getX5WebViewExtension can return null, so X5-only options are applied only when it is
        // present; enableX5FullscreenFunc makes the same check.
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);
        }
    }

    /**
     * 以下是在线视频全屏代码。
     *
     */
    private void enableX5FullscreenFunc() {

        // Passes three options in a Bundle through the extension's generic invokeMiscMethod call;
        // the keys and the method name come from StringDecoder.
        if (getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean(StringDecoder.decode(""), true);
            data.putBoolean(StringDecoder.decode(""), false);
            data.putInt(StringDecoder.decode(""), 1);
            getX5WebViewExtension().invokeMiscMethod(StringDecoder.decode(""), data);
        }
    }
}
