/*
 * Handles navigation events for a BrowserContainer. Link clicks either stay in the WebView or go
 * to another app through an Intent; page start and finish report titles to the container's
 * callback; certificate errors abort the load. Both shouldOverrideUrlLoading variants end in the
 * string-based one, which restarts the container's progress animation only when the WebView will
 * load the URL itself, and onPageFinished then hides the bar.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import codec.StringCodec;

class BrowserWebViewClient extends WebViewClient {
    BrowserWebViewClient(BrowserContainer container) {
        this.container = container;
    }

    final BrowserContainer container;

    //在webview需要加载一个url时 将调用到此函数
    //当在webview中点击链接或者webview需要用代码实现跳转的就会触发此方法
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Reduces the request to its URL string so both callbacks share one decision path.
        String url = request.getUrl().toString();
        return shouldOverrideUrlLoading(webView, url);
    }

    // 常规链接交给 webview 加载，其他带 scheme 的链接交给外部应用打开
    @Override
    public boolean shouldOverrideUrlLoading(WebView wb, String url) {

        try {
            // 如果头部是这样的 都不管
            if (!(url.startsWith(StringCodec.decode("")) || url.startsWith(StringCodec.decode("")) || url.startsWith("ftp"))) {
                Uri uri = Uri.parse(url);
                // Once a scheme is present the method returns true, so the WebView does not load
                // that URL itself.
                if (!TextUtils.isEmpty(uri.getScheme())) {
                    boolean matchesFirst = url.startsWith(StringCodec.decode(""));
                    String marker = StringCodec.decode("");
                    if (matchesFirst ||
                            url.startsWith(StringCodec.decode("")) ||
                            url.startsWith("") ||
                            url.startsWith(StringCodec.decode("")) ||
                            url.startsWith(StringCodec.decode("")) ||
                            url.startsWith(StringCodec.decode("")) ||
                            url.startsWith(StringCodec.decode("")) ||
                            url.startsWith(StringCodec.decode("")) ||
                            url.startsWith(marker) ||
                            url.startsWith(StringCodec.decode(""))
                    ) {
                        url.startsWith(marker);
                        // If startActivity throws, for example because no app handles the scheme,
                        // control jumps to the catch and reaches the fallback that lets the
                        // WebView load the URL.
                        Intent intent = new Intent(StringCodec.decode(""), uri);
                        container.context.startActivity(intent);
                    }

                    return true; //特殊连接处理后到此结束
                }
            }
        } catch (Exception e) {
            // 出错时交给 webview 自己加载
        }

        // Reached for the listed prefixes, scheme-less URLs or after an exception; false tells the
        // WebView to load the URL.
        container.refreshProgress();
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        //onPageStarted会在onPageFinished之前被调用
        if (container.callback != null) {
            // Passes the URL as a provisional title because the page title is not known yet;
            // onPageFinished replaces it with webView.getTitle().
            container.callback.onReceivedTitle(url);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        //onLoadResource，可以有多次被调用，主要是用来载入一些资源等
        super.onLoadResource(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    // 证书无效时拒绝加载
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   com.tencent.smtt.export.external.interfaces.SslError error) {
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Hides the bar whatever state the progress animator is in, and makes sure the WebView is
        // visible.
        container.progressBar.setVisibility(View.GONE);
        container.webView.setVisibility(View.VISIBLE);

        if (container.callback != null) {
            container.callback.onReceivedTitle(webView.getTitle());
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // Returning null leaves every request to the WebView's normal network loading.
        return null;
    }
}
