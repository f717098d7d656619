/*
 * Wraps an AppWebView and its ProgressBar. The constructor stores them and runs init, which
 * applies web settings, a JavaScript bridge, image blocking and the stored text zoom, then
 * attaches the BrowserWebViewClient and BrowserChromeClient created in field initializers. Those
 * clients read and update the package-private fields here (progressBar, callback, context,
 * customView) as pages load. refreshProgress starts a decelerating progress animation toward 95,
 * and onPageFinished hides the bar. A static helper writes a base64 or data URI payload to a file
 * after asking for storage permission.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import webshell.app.browser.R;
import com.soldavex.core.util.AppHelper;
import com.soldavex.core.util.FileDecoder;
import com.webshell.app.BrowserCallback;
import com.webshell.app.model.ForbidRule;
import app.client.browser.util.PrefsHelper;
import app.client.browser.util.NetworkState;
import app.client.browser.util.ToastUtil;
import webshell.app.browser.MainApplication;
import app.client.browser.util.AppWebView;

import codec.StringCodec;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BrowserContainer {

    /**
     * Obtained in initWebSettings; setTextSize and loadImage dereference it, so neither may run
     * before init.
     */
    private WebSettings settings;
    ProgressBar progressBar;
    public AppWebView webView;
    private int progressBarHeight;
    public int progress = 0;
    Context context;
    public BrowserCallback callback;
    View contentView;
    /**
     * inCustomView treats any non-null value as full-screen content being shown.
     */
    View customView;
    View placeholderView;
    JsCallback helper;
    String currentTitle;
    ValueAnimator progressAnimator;
    private List<String> forbidUrls;
    private List<ForbidRule> forbidRules;

    private ValueCallback<Uri> uploadCallback;
    private android.webkit.ValueCallback<Uri[]> fileChooserCallback;

    /**
     * URLs passed to loadUrl, appended in call order with duplicates kept; navigations started by
     * the page itself are not added here.
     */
    private ArrayList<String> history = new ArrayList<>();

    // 网页全屏时的自定义视图回调
    IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Picks length indices in 0..35 from a decoded alphabet and puts a decoded prefix in front, so
     * that alphabet must hold at least 36 characters or charAt throws; length 4 gives the prefix
     * plus four random picks.
     */
    private static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(36);
            sb.append(StringCodec.decode("").charAt(number));
        }
        return StringCodec.decode("") + sb.toString();
    }

    // 把 base64 数据保存为文件
    public static void base64ToFile(Context context, String str, String fileNameOriginal) {
        // Every failure, including a missing ';' or ':' in the header or a context that is not an
        // Activity, is caught below and shown as a toast instead of propagating.
        try {
            String permission = StringCodec.decode("");
            // The permission request is asynchronous, so the rest of this call runs before the
            // user answers.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                    && ActivityCompat.checkSelfPermission(context, permission) != 0) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{StringCodec.decode(""), permission}, 1);
            }

            String fileName = fileNameOriginal;
            // With no name given, the extension comes from the MIME type between ':' and ';'. For
            // example, 'data:image/png;base64,...' is cut to 'data:image/png', then to
            // 'image/png', giving ext 'png' and a random name ending in '.png'.
            if (fileName.equals("")) {
                int semicolonIndex = str.indexOf(";");
                int colonIndex = str.indexOf(":");
                String header = str.substring(0, semicolonIndex).substring(colonIndex + 1);
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(header);

                // An unrecognised MIME type stops here with a toast and no file.
                if (ext == null) {
                    ToastUtil.showToast(context, StringCodec.decode(""));
                    return;
                }

                String rand = getRandomString(4);
                fileName = rand + "." + ext;
            }

            // Rejects names without a dot, plus '.', '..' and names with a backslash or any path
            // separator, so the name cannot point outside the target directory.
            if (!fileName.contains(".") || !isPlainFileName(fileName)) {
                ToastUtil.showToast(context, StringCodec.decode(""));
                return;
            }

            // 去掉 data URI 的头部，只保留 base64 内容
            if (str.contains(",")) {
                // Keeps only the text after the first comma; a bare base64 string with no comma
                // passes through unchanged.
                str = str.substring(str.indexOf(",") + 1);
            }

            File file = new File(StringCodec.decode(""));

            if (!file.exists()) {
                file.mkdirs();
            }

            String file_name = StringCodec.decode("") + fileName;
            FileDecoder.DecodeFile(str, file_name);

            String okString = String.format(context.getString(R.string.file_saved_to), file_name);
            ToastUtil.showToast(context, okString);
        } catch (Exception e) {
            ToastUtil.showToast(context, StringCodec.decode(""));
        }
    }

    /**
     * True only for a single path component: File.getName returns the part after the last '/', so
     * 'a/b.txt' yields 'b.txt' and fails the equality.
     */
    private static boolean isPlainFileName(String name) {
        return !name.equals(".") && !name.equals("..")
                && name.indexOf('\\') < 0
                && new File(name).getName().equals(name);
    }

    public void setTextSize(int size) {
        settings.setTextZoom(size);
    }

    /**
     * Needs webView, progressBar and context already set, which the constructor does first.
     */
    private void init() {
        initWebSettings(webView);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.setBackgroundColor(Color.rgb(0x56, 0x92, 0xa5));
        progressBar.setPadding(-5, 0, -5, 0);
        progressBar.setSecondaryProgress(0);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        progressBarHeight = context.getResources().getDimensionPixelSize(R.dimen.progress_bar_height);
    }

    public BrowserContainer(BrowserCallback callback, AppWebView webView, ProgressBar progressBar, Context context) {
        this.callback = callback;
        this.webView = webView;
        this.progressBar = progressBar;
        this.context = context;
        init();
    }

    @SuppressLint("AddJavascriptInterface")
    private void initWebSettings(AppWebView webView) {

        settings = webView.getSettings();
        // Registers a JsBridge bound to this container under a decoded name, so page scripts can
        // call into it.
        webView.addJavascriptInterface(new JsBridge(BrowserContainer.this), StringCodec.decode(""));
        loadImage();
        //设置字体大小
        MainApplication.textSize = PrefsHelper.getInt(MainApplication.getContext(), AppHelper.KEY_TEXT_SIZE, MainApplication.textSize);
        // Stored sizes below 50 count as invalid and are replaced by the default and written back;
        // a stored 30 becomes defaultTextSize.
        if (MainApplication.textSize < 50) {
            MainApplication.textSize = MainApplication.defaultTextSize;
            PrefsHelper.putInt(MainApplication.getContext(), AppHelper.KEY_TEXT_SIZE, MainApplication.textSize);
        }
        setTextSize(MainApplication.textSize);

        // 这里会进入自定义的webview
        webView.setSetting();

    }

    final void addHistory(WebView wb, String url) {
    }

    /**
     * 初始化无图模式
     */
    public void initNopicture() {
        // 读取无图模式设置，默认关闭
        noPictureMode = PrefsHelper.getBoolean(MainApplication.getContext(), AppHelper.KEY_NO_PICTURE, false);
    }

    /**
     * Set from preferences by initNopicture, defaulting to false when nothing is stored.
     */
    private boolean noPictureMode = false;

    /**
     * Field initializers run before the constructor body, so both clients exist when init attaches
     * them; each keeps this container to reach its fields.
     */
    public WebViewClient webViewClient = new BrowserWebViewClient(this);
    public WebChromeClient webChromeClient = new BrowserChromeClient(this);

    // 加载图片的方法
    private void loadImage() {
        // Mode 0 loads network images, mode 1 loads them only when NetworkState reports Wi-Fi, and
        // any other value blocks them. This is evaluated once during setup, so a later network
        // change is not re-applied.
        if (AppHelper.imageMode == 0 ||
                (AppHelper.imageMode == 1 && NetworkState.wifiAvailable)) {
            Log.e("", StringCodec.decode(""));
            settings.setBlockNetworkImage(false);
        } else {
            Log.e("", StringCodec.decode(""));
            settings.setBlockNetworkImage(true);
        }
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes are seen here.
     */
    public void setForbitList(List<String> urls) {
        forbidUrls = urls;
    }

    public void setForbitRules(List<ForbidRule> rules) {
        forbidRules = rules;
    }

    public boolean inCustomView() {
        return (customView != null);
    }

    /**
     * Goes through the chrome client's onHideCustomView rather than touching the views directly.
     */
    public void hideCustomView() {
        webChromeClient.onHideCustomView();
    }

    /**
     * Resets the bar to 0, shows it and animates toward 95 over 400 ms (1000 * 2 / 5); it stops
     * short of 100, and onPageFinished hides the bar.
     */
    public void refreshProgress() {
        progress = 0;
        progressBar.setProgress(progress);
        progressBar.setVisibility(View.VISIBLE);
        anim(0, 95, 1000 * 2 / 5);
    }

    /**
     * Cancels a running animator and strips its update listeners first, so a stale one cannot keep
     * writing progress; a fresh ValueAnimator is built on every call.
     */
    final void anim(int from, int to, int duration) {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofInt(from, to);
        progressAnimator.addUpdateListener(new ProgressAnimatorListener(BrowserContainer.this));
        progressAnimator.addListener(new AnimatorStateListener(BrowserContainer.this));
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }

    /**
     * With a null webView nothing loads and nothing is recorded in history.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
            history.add(url);
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
            // Resumes WebView timers as well as this view's own onResume.
            webView.resumeTimers();
        }
    }

    /**
     * Set by setUploadFile and returned unchanged; this class never invokes it.
     */
    public ValueCallback<Uri> getUploadFile() {
        return uploadCallback;
    }

    public void setUploadFile(ValueCallback<Uri> uploadFile) {
        this.uploadCallback = uploadFile;
    }

}
