package webshell.app.browser;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qw.download.manager.DownloadManager;
import com.qw.download.manager.DownloadWatcher;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.UMConfigure;

import app.browser.main.capture.activity.CameraChecker;
import app.browser.main.capture.activity.CaptureActivity;
import app.client.browser.util.PrefsHelper;
import app.client.browser.util.SplashActivity;
import com.soldavex.core.util.AppHelper;
import app.client.browser.util.NativeAdCache;
import app.client.browser.util.RegisterHelper;
import app.client.browser.util.BrowserUtils;
import app.client.browser.util.ToastUtil;
import app.client.browser.util.AppUtils;
import app.client.browser.util.MediaUtils;
import app.client.browser.util.ApiResult;
import app.client.browser.util.EventBus;
import app.client.browser.util.PermissionHelper;
import app.client.browser.util.DialogHelper;
import com.sdk.core.notice.UpdateChecker;
import com.sdk.core.notice.UpdateFetcher;
import com.sdk.core.notice.NoticeFetcher;
import com.sdk.core.notice.AppDialogs;
import com.sdk.core.notice.AnnouncementLoader;
import veldevik.ffceafabeae.aabaffjeeaf.browser.BrowserContainer;
import app.client.browser.util.AppWebView;

import strings.StringDecoder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowserActivity extends Activity implements com.webshell.app.BrowserCallback {

    public static final int REQUEST_FILE_CHOOSER = 10000;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_NONE = 0;
    private static final String TAG = "==";
    private static final int PROGRESS_MAX = 100;
    private static final int retryLimit = 14;
    private static long lastBackPressTime = System.currentTimeMillis();
    private final int disabledAlpha = 120;
    private final int enabledAlpha = 255;
    private final int initialFlag = 0;
    Handler mainHandler = MainApplication.getHandler();
    String homeUrl = "";
    boolean wasLoaded = false;
    private URL launchUrl;
    SplashActivity adLoader;
    private AppWebView mainWebView;
    private LinearLayout videoContainer;
    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton exitButton;
    private ImageButton homeButton;
    private ImageButton moreButton;
    private ImageView qrIcon;
    private ProgressBar progressBar = null;
    /**
     * url输入文本框
     */
    EditText searchText;
    ViewGroup welcomeView;
    ViewGroup websiteLayout;
    TextView adInfoText;
    private Button cancelDownloadBtn;
    Button pauseDownloadBtn;
    Button addDownloadBtn;
    TextView downloadInfoLabel;
    View downloadPanel;
    String id = StringDecoder.decode("");
    int retryCount = 0;
    public BrowserContainer chromeHelper;
    AppWebView webView;
    public ValueCallback<Uri[]> fileCallbackArray;
    public ValueCallback<Uri> uploadCallback;
    public Activity activity;
    private boolean isFullScreen = false;
    private ValueCallback<Uri> fileCallback;
    private DownloadWatcher downloadWatcher = new DownloadObserver(this);
    Handler delayHandler = new DelayedHandler(this);
    /**
     * 相机拍照图片文件Uri
     */
    Uri cameraUri;
    RelativeLayout addLayout;
    ImageView welcomeImage;
    WebView welcomeWebView;
    TextView counterText;
    FrameLayout lawFrame;
    TextView disagreeText;
    TextView agreeText;
    FrameLayout websiteFrame;
    Uri lastUri;

    public static boolean isNetportUrl(String str) {
        if (str == null || str.equals("")) {
            return false;
        }
        str = str.toLowerCase();
        if (str.startsWith(StringDecoder.decode("")) || str.startsWith(StringDecoder.decode(""))
                || str.split("\\.").length > 2)
            return true;
        return false;
    }

    /**
     * 将链接用选择的浏览器打开
     * <p>
     * 方法 : 获取所有支持打开网页的应用，然后找出其中是浏览器的应用，
     * 最后再根据包名在所有应用中找出想要的浏览器应用
     * </p>
     *
     * @param context 上下文
     * @param url     链接
     */
    public static void openBrowser(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        Intent localIntent = new Intent(StringDecoder.decode(""), null);
        localIntent.addCategory(StringDecoder.decode(""));
        // This will search for all apps that can handle web
        List<ResolveInfo> appList = packageManager.queryIntentActivities(localIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        String intentAction = StringDecoder.decode("");
        if (appList != null && appList.size() > 0) {
            for (ResolveInfo appInfo : appList) {
                ApplicationInfo info = appInfo.activityInfo.applicationInfo;
                String appLabel = packageManager.getApplicationLabel(info).toString().toLowerCase(Locale.ROOT);
                if (appLabel.contains(StringDecoder.decode(""))
                        || appLabel.contains(StringDecoder.decode(""))
                        || appLabel.contains(StringDecoder.decode(""))) {
                    Intent viewIntent = new Intent();
                    viewIntent.setAction(intentAction);
                    viewIntent.setData(Uri.parse(url));
                    viewIntent.setClassName(appInfo.activityInfo.packageName, appInfo.activityInfo.name);
                    context.startActivity(viewIntent);
                    return;
                }
            }
        }
        Intent intent = new Intent();
        intent.setAction(intentAction);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.cebdacfeeic)));
        }
    }

    final void givePermissionEx() {
        if (!AppConfig.umengAppKey.equals("")) {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
        if (AppConfig.permissionsAtStart) {
            MediaUtils.givePermission(this, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setRequestedOrientation(!AppConfig.landscapeMode ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent launchIntent = getIntent();
        if ((launchIntent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        boolean result = AppHelper.getConfig(this, StringDecoder.decode(""), StringDecoder.decode(""))
                .equals(StringDecoder.decode(""));
        if (!AppConfig.splashEnabled) {
            result = true;
        }
        if (result) {
            givePermissionEx();
        }
        if (AppConfig.fullScreenMode) {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        MainApplication.setStatusBarColor(this, Color.parseColor(AppConfig.statusBarColor));
        setContentView(R.layout.fjdhgedbebt);
        homeUrl = AppConfig.startPageUrl;
        EventBus.register(this);
        try {
            Intent intent = getIntent();
            if (intent != null) {
                launchUrl = new URL(intent.getData().toString());
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
        }
        try {
            // 版本在11以上，可开启硬件加速
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        adInfoText = findViewById(R.id.txtAdInfo);
        welcomeView = findViewById(R.id.divWelcome);
        websiteLayout = findViewById(R.id.divWebsite);
        mainWebView = findViewById(R.id.webview1);
        if (!AppConfig.screenshotsAllowed) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        initBtnListenser();
        final PtrClassicFrameLayout ptrFrame = findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        mainWebView.setVisibility(AppConfig.refreshEnabled ? View.GONE : View.VISIBLE);
        ptrFrame.setVisibility(AppConfig.refreshEnabled ? View.VISIBLE : View.GONE);
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new RefreshContainer(this, ptrFrame));
        delayHandler.sendEmptyMessageDelayed(1, 10);
        if (AppConfig.adsEnabled) {
            NativeAdCache.getInstance().getAd(this, AppConfig.nativeAdId);
        }
        if (!"".equals(AppConfig.overlayKey)) {
            UpdateFetcher.show(this, AppConfig.overlayKey);
        }
        if (AppConfig.noticeEnabled) {
            if (!"".equals(AppConfig.fileName)) {
                AnnouncementLoader.show(this, AppConfig.fileName);
            } else {
                DialogHelper.show(this, AppConfig.extraInfo, AppConfig.pathPrefix, AppConfig.noticeCancelable);
            }
        }
        if (!"".equals(AppConfig.noticeKey)) {
            NoticeFetcher.show(this, AppConfig.noticeKey);
        }
        if (AppConfig.updateChecked) {
            if (!"".equals(AppConfig.updateKey)) {
                UpdateChecker.show(this, AppConfig.updateKey);
            } else {
                AppUtils.show(this, AppConfig.updateUrl, AppConfig.forceUpdate);
            }
        }
        if (AppConfig.flagJ) {
            if (!"".equals(AppConfig.lastUrl)) {
                AppDialogs.show(this, AppConfig.lastUrl);
            } else {
                RegisterHelper.show(this);
            }
        }
        if (Integer.parseInt(AppConfig.adInterval) > 0) {
            PopVideoAd();
        }
        welcomeView.setVisibility(AppConfig.splashEnabled ? View.VISIBLE : View.GONE);
        EditText text = new EditText(this);
        text.setOnTouchListener(new EditTouchListener(this));
        downloadInfoLabel = findViewById(R.id.mSingleDownloadInfoLabel);
        addDownloadBtn = findViewById(R.id.mSingleDownloadAddBtn);
        pauseDownloadBtn = findViewById(R.id.mSingleDownloadPauseBtn);
        cancelDownloadBtn = findViewById(R.id.mSingleDownloadCancelBtn);
        downloadPanel = findViewById(R.id.divDownload);
        if (!AppConfig.screenshotsAllowed) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        addLayout = findViewById(R.id.rl_add);
        welcomeImage = findViewById(R.id.iv_welcome);
        welcomeWebView = findViewById(R.id.fcieidhhebp);
        lawFrame = findViewById(R.id.iv_Law);
        disagreeText = findViewById(R.id.tv_disagree);
        agreeText = findViewById(R.id.tv_agree);
        websiteFrame = findViewById(R.id.frmWebsite);
        counterText = findViewById(R.id.counterDown);
        if (result || !AppConfig.privacyConsentRequired) {
            if (lawFrame != null) {
                lawFrame.setVisibility(View.GONE);
            }
            initWelcome();
        } else {
            if (counterText != null) {
                counterText.setVisibility(View.GONE);
            }
            if (lawFrame != null) {
                lawFrame.setVisibility(View.VISIBLE);
            }
        }
        findViewById(R.id.tv_disagree).setOnClickListener(new DisagreeClickListener(this));
        findViewById(R.id.tv_agree).setOnClickListener(new PermissionAgreeListener(this));
        findViewById(R.id.iv_welcome).setOnClickListener(new AllowAdClickListener(this, result));
        findViewById(R.id.counterDown).setOnClickListener(new AllowAdClickListener(this, result));
        findViewById(R.id.linkLaws).setOnClickListener(new ReloadClickListener(this));
        findViewById(R.id.linkPrivate).setOnClickListener(new ErrorReloadClickListener(this));
        findViewById(R.id.btnCloseWeb).setOnClickListener(new CloseWebListener(this));
        if ((AppConfig.privacyConsentRequired && result) || (!AppConfig.privacyConsentRequired)) {
            counterText.setVisibility(View.VISIBLE);
            new WelcomeCountDownTimer(this, 3000L, 1000L).start();
        }
    }

    public void down(String downloadUrl) {
        downloadPanel.setVisibility(View.VISIBLE);
        addDownloadBtn.setOnClickListener(new DownloadAddListener(this, downloadUrl));
        addDownloadBtn.performClick();
        cancelDownloadBtn.setOnClickListener(new CancelDownloadClickListener(this));
        pauseDownloadBtn.setOnClickListener(new PauseDownloadClickListener(this));
    }

    final void jumpWithPermission() {
        jump();
    }

    /**
     * 隐藏欢迎页
     */
    public void hideWelcome() {
        welcomeView.setVisibility(View.GONE);
    }

    /**
     * 初始化欢迎页面
     */
    private void initWelcome() {
        if (AppConfig.privacyConsentRequired) {
            if (!AppHelper.getConfig(BrowserActivity.this, StringDecoder.decode(""),
                    StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                Intent intent = new Intent(BrowserActivity.this, BrowserActivity.class);
                startActivity(intent);
                BrowserActivity.this.finish();
                return;
            }
        }
        if (AppConfig.adsEnabled) {
            adLoader = new SplashActivity(this);
            adLoader.load(addLayout);
        }
    }

    /**
     * 跳转整个页面
     */
    private void jump() {
        welcomeView.setVisibility(View.GONE);
    }

    /**
     * 设置视频广告
     */
    private void PopVideoAd() {
        if (AppConfig.adCountdownVisible) {
            adInfoText.setVisibility(View.VISIBLE);
        }
        new AdCountDownTimer(this, Integer.parseInt(AppConfig.adInterval) * 1000 * 60, 1000).start();
    }

    /**
     * 时间 long转string
     */
    public String formatLongToTimeStr(Long l) {
        Integer hour = 0;
        Integer minute = 0;
        Integer second = 0;
        second = l.intValue();
        if (second > 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour > 0 ? hour + StringDecoder.decode("") : "") + (minute > 0 ? minute + StringDecoder.decode("") : "") + second + StringDecoder.decode("");
    }

    public void openImageChooserActivity() {
        MediaUtils.givePermission(this);
        selectImage();
    }

    /**
     * 打开相机
     */
    final void openCarcme() {
        String action = StringDecoder.decode("");
        File file = new File(getFilesDir(), System.currentTimeMillis()
                + StringDecoder.decode(""));
        if (!file.exists()) {
            file.getParentFile().mkdirs(); // 创建父路径
        } else if (file.exists()) {
            file.delete();
        }
        try {
            Intent captureIntent = new Intent(action);
            Uri fileUri = cameraUri = FileProvider.getUriForFile(this,
                    getPackageName() + StringDecoder.decode(""), file);
            captureIntent.putExtra(StringDecoder.decode(""), fileUri);
            startActivityForResult(captureIntent, 11);
        } catch (Exception ex) {
            ToastUtil.showLongToast(BrowserActivity.this, ex.getMessage());
            releaseUplaod();
        }
    }

    private void afterOpenCamera() {
        File f = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decode(""));
        addImageGallery(f);
    }

    private void addImageGallery(File file) {
        final ContentValues values = new ContentValues();
        final String path = file.getAbsolutePath();
        values.put(StringDecoder.decode(""), path);
        values.put(StringDecoder.decode(""),
                StringDecoder.decode(""));
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 打开外部的选取工具
     */
    final void openFileChooseProcess() {
        Intent i = new Intent(StringDecoder.decode(""));
        i.addCategory(StringDecoder.decode(""));
        i.setType(StringDecoder.decode(""));
        startActivityForResult(
                Intent.createChooser(i, StringDecoder.decode("")),
                REQUEST_FILE_CHOOSER);
    }

    protected void selectImage() {
        final CharSequence[] items = {getString(R.string.eaeaihddedt), getString(R.string.dfeahedgedl)};

        new AlertDialog.Builder(this)
                .setItems(items, new ChooserDialogListener(this))
                .setOnCancelListener(new UploadCancelListener(this)).show();
    }

    final void releaseUplaod() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(Uri.parse(""));
            fileCallback = null;
        }
        if (fileCallbackArray != null) {
            fileCallbackArray.onReceiveValue(null);
            fileCallbackArray = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    /**
     * 上传选择后的图片文件结果返回的处理
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param intent      应该是资料本身
     */
    @Override
    protected void onActivityResult(final int requestCode,
                                    int resultCode, Intent intent) {
        Log.e(TAG, StringDecoder.decode("") + requestCode
                + StringDecoder.decode("") + resultCode
                + StringDecoder.decode("") + intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (null == fileCallback) {
                        return;
                    }
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                    fileCallback.onReceiveValue(result);
                    fileCallback = null;
                    break;
                case 11:
                    // 图片路径
                    if (fileCallbackArray != null) {
                        fileCallbackArray.onReceiveValue(new Uri[]{cameraUri});
                        fileCallbackArray = null;
                    } else if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(cameraUri);
                        uploadCallback = null;
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            releaseUplaod();
        }
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (uploadCallback == null && fileCallbackArray == null) {
                return;
            }
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (fileCallbackArray != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        if (requestCode != REQUEST_FILE_CHOOSER || fileCallbackArray == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        fileCallbackArray.onReceiveValue(results);
        fileCallbackArray = null;
    }

    /**
     * 检查全屏状态
     */
    public void checkFullScreen() {
        isFullScreen = PrefsHelper.getBoolean(this, "", false);
        fullScreen(isFullScreen);
    }

    /**
     * 显示或隐藏顶部搜索地址栏与底部状态栏
     * <p>
     * true = 全屏的状态
     * </p>
     *
     * @param isFullscreen 布尔值
     */
    public void showFullScreen(boolean isFullscreen) {
        if (AppConfig.toolbarVisible) {
            findViewById(R.id.topSearchBar).setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
        }
        if (AppConfig.navigationVisible) {
            findViewById(R.id.bottomNavigateBar).setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
        }
        findViewById(R.id.progressBar1).setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
        // 注意，全屏状态时不用将状态栏显示出来
        setStatusBarVisibility(!isFullscreen);
    }

    /**
     * 设置状态栏的显示状态
     */
    private void setStatusBarVisibility(boolean isVisible) {
        int flag = isVisible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 返回是否为全屏幕的模式
     *
     * @return true = 全屏显示
     */
    public boolean isFullScreenMode() {
        return isFullScreen;
    }

    private void initVedioView() {
        if (videoContainer == null) {
            videoContainer = new LinearLayout(this);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) getWindow().getDecorView()).addView(videoContainer,
                    linearParams);
        }
    }

    /**
     * 更新前进、后退按钮的显示状态
     *
     * @param webView com.tencent.smtt.sdk.WebView
     */
    final void changGoForwardButton(com.tencent.smtt.sdk.WebView webView) {
        if (webView.canGoBack()) {
            backButton.setAlpha(enabledAlpha);
        } else {
            backButton.setAlpha(disabledAlpha);
        }
        if (webView.canGoForward()) {
            forwardButton.setAlpha(enabledAlpha);
        } else {
            forwardButton.setAlpha(disabledAlpha);
        }
    }

    /**
     * 点击回退按钮
     */
    @Override
    public void onBackPressed() {
        final AppWebView webView = this.webView;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            exit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    public void exit() {
        if (!AppConfig.exitDialogEnabled) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.gdafdcdfejd),
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return;
        }
        if (AppConfig.adsEnabled) {
            TTNativeExpressAd mAd = NativeAdCache.getInstance().getAd(this, AppConfig.nativeAdId);
            if (mAd != null) {
                final AdConfirmDialog adDialog = new AdConfirmDialog(this);
                adDialog.setPositiveButton(getString(R.string.idaifbdeehk),
                        new FinishOnClickListener(this));
                adDialog.setAd(mAd);
                adDialog.show();
            } else {
                new ExitDialog(this).setTitleEx(activity.getString(R.string.efhadgdaeef))
                        .setMessageEx(getString(R.string.ajhgbdcjegg))
                        .setNegativeButton(activity.getString(R.string.afajbajeegd),
                                new FinishOnClickListener(this))
                        .setPositiveButton(getString(R.string.dfbjbijfegt),
                                new RandomAdClickListener(this)).show();
            }

        } else {
            new ExitDialog(this).setTitleEx(activity.getString(R.string.efhadgdaeef))
                    .setMessageEx(getString(R.string.ajhgbdcjegg))
                    .setNegativeButton(activity.getString(R.string.afajbajeegd),
                            new FinishOnClickListener(this))
                    .setPositiveButton(getString(R.string.dfbjbijfegt),
                            new RandomAdClickListener(this)).show();
        }
    }

    public void fullScreen(boolean fullScreenFlag) {
    }

    public void onReceivedTitle(String title) {
        searchText.setText(title);
        if (title.contains(StringDecoder.decode("")) || title.contains(StringDecoder.decode(""))
                || title.contains(StringDecoder.decode(""))) {
            webView.loadUrl(StringDecoder.decode(""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadManager.addObserver(downloadWatcher);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.removeObserver(downloadWatcher);
    }

    private void initProgressBar() {
        progressBar = findViewById(R.id.progressBar1); // 关联进度条变量
        progressBar.setMax(PROGRESS_MAX); // 设置最大进度值
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.afifddaaejg)); // 设置样式
    }

    @SuppressWarnings("deprecation")
    public void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decode(""));
        if (clipboard != null) {
            try {
                ClipData data = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(data);
                clipboard.setText(null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 初始化完整包含各种WebView设置的WebView对象
     */
    final void init() {
        int id = AppConfig.refreshEnabled ? R.id.webview2 : R.id.webview1;
        webView = findViewById(id);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lp);

        if (AppConfig.clipboardLocked) {
            final Handler handler = delayHandler;
            handler.postDelayed(new Runnable() {
                public void run() {
                    clearClipboard();
                    handler.postDelayed(this, 2000);
                }
            }, 2000);
        }
        initProgressBar();
        webView.setWebViewPage(this);
        webView.setDownloadListener(new DownloadStartListener(this)
        );
        chromeHelper = new BrowserContainer(this, webView, progressBar, activity);
        MediaUtils.saveBitmap(this, webView);
        if (AppConfig.clipboardLocked) {
            webView.setOnLongClickListener(new WebLongClickListener(this));
        }
        initProgressBar(); // 初始化进度条
        webView.setWebViewClient(new BrowserWebViewClient(this));
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir(StringDecoder.decode(""), MODE_PRIVATE)
                .getPath());
        webSetting.setDatabasePath(this.getDir(StringDecoder.decode(""), MODE_PRIVATE)
                .getPath());
        webSetting.setGeolocationDatabasePath(this.getDir(
                StringDecoder.decode(""), MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        long start = System.currentTimeMillis();
        if (launchUrl == null) {
            webView.loadUrl(homeUrl); // 加载内容
        } else {
            webView.loadUrl(launchUrl.toString());
        }

        // 记录加载耗时（毫秒）
        String costMessage = StringDecoder.decode("")
                + (System.currentTimeMillis() - start);
        TbsLog.d(StringDecoder.decode(""), costMessage);

        CookieSyncManager.createInstance(this);
        enableX5FullscreenFunc();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 启用X5系统的全屏功能
     */
    private void enableX5FullscreenFunc() {

        if (webView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean(StringDecoder.decode(""), true);
            data.putBoolean(StringDecoder.decode(""), false);
            data.putInt(StringDecoder.decode(""),
                    2);

            webView.getX5WebViewExtension().invokeMiscMethod(
                    StringDecoder.decode(""), data);
        }
    }

    final void startThirdpartyApp(String url) {
        try {
            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (getPackageManager().resolveActivity(intent, 0) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    final boolean urlCanLoad(String url) {
        return url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))
                || url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""));
    }

    /**
     * 初始化按钮及其事件监听
     */
    private void initBtnListenser() {
        // 得到后退键对象
        backButton = findViewById(R.id.btnBack1);
        // 得到前进键对象
        forwardButton = findViewById(R.id.btnForward1);
        // 获得退出键对象
        exitButton = findViewById(R.id.btnExit1);
        // 获得主页键对象
        homeButton = findViewById(R.id.btnHome1);
        // 获得url地址输入框对象
        searchText = findViewById(R.id.search_text);
        // 获得"更多"按钮对象
        moreButton = findViewById(R.id.btnMore);
        // 获得二维码对象
        qrIcon = findViewById(R.id.QR_code_icon);

        findViewById(R.id.topSearchBar).setVisibility(
                AppConfig.toolbarVisible ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottomNavigateBar).setVisibility(
                AppConfig.navigationVisible ? View.VISIBLE : View.GONE);
        // 绑定事件
        backButton.setOnClickListener(new BackClickListener(this));
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        searchText.setOnKeyListener(new EnterKeyListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
        searchText.setOnFocusChangeListener(new SearchFocusListener(this));
        searchText.addTextChangedListener(new UrlTextWatcher(this));
        homeButton.setOnClickListener(new HomeClickListener(this));
        // 退出按钮监听
        exitButton.setOnClickListener(new ExitClickListener(this));
        qrIcon.setOnClickListener(new QrClickListener(this));
    }

    /**
     * 打开摄像头开始扫描
     * <p>
     * 在能开启摄像头的情况下 打开扫描，否则提示
     * </p>
     */
    final void openCamera() {
        if (CameraChecker.isCameraCanUse()) {
            Intent openCameraIntent = new Intent(this, CaptureActivity.class);
            startActivity(openCameraIntent);
        } else {
            Toast.makeText(this, getString(R.string.edcifdebeha), Toast.LENGTH_SHORT).show();
        }
    }

    // 监听到返回按钮点击时
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /* 判断按下的键是否为返回键 */
        if (keyCode == KeyEvent.KEYCODE_BACK && MainApplication.initialized) {
            MainApplication.initialized = false;
            setRequestedOrientation(!AppConfig.landscapeMode ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            showFullScreen(false);
            if (AppConfig.inlineFullScreenVideo) {
                final AppWebView webView = this.webView;
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
                        changGoForwardButton(webView);
                    }
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    final void requestPermissions() {
        PermissionHelper.requestPermissions(BrowserActivity.this, new BooleanResultCallback(BrowserActivity.this),
                StringDecoder.decode(""));
    }

    /**
     * 通过输入的地址，加载到内置浏览器中
     * <p>
     * 如果webview为空则直接返回
     * </p>
     *
     * @param inputUrl 输入URL的值
     */
    public void loadUrl(final String inputUrl) {
        final AppWebView webView = this.webView;
        if (webView == null) {
            return;
        }
        webView.loadUrl(formatUrl(inputUrl));
        webView.requestFocus();
    }

    public String formatUrl(String inputUrl) {
        String result = "";
        final boolean isWeb = isNetportUrl(inputUrl);
        if (isWeb) {
            final String firstPrefix = StringDecoder.decode("");
            final String secondPrefix = StringDecoder.decode("");
            if (inputUrl != null && inputUrl.contains(firstPrefix)) {
                String otherUrl = inputUrl.replaceAll(firstPrefix, "");
                if (!otherUrl.equals("")) {
                    inputUrl = firstPrefix + otherUrl;
                }
            }
            if (inputUrl != null && inputUrl.contains(secondPrefix)) {
                String otherUrl = inputUrl.replaceAll(secondPrefix, "");
                if (!otherUrl.equals("")) {
                    inputUrl = secondPrefix + otherUrl;
                }
            }

            if (inputUrl != null) {
                final String thirdMarker = StringDecoder.decode("");
                if (inputUrl.contains(thirdMarker)) {
                    String otherUrl = inputUrl.replaceAll(thirdMarker, "");
                    if (!otherUrl.equals("")) {
                        inputUrl = firstPrefix + otherUrl;
                    }
                }
            }
            if (inputUrl != null) {
                final String fourthMarker = StringDecoder.decode("");
                if (inputUrl.contains(fourthMarker)) {
                    String otherUrl = inputUrl.replaceAll(fourthMarker, "");
                    if (!otherUrl.equals("")) {
                        inputUrl = firstPrefix + otherUrl;
                    }
                }
            }
            result = inputUrl;
            // 两种前缀都不含时默认加上第一种前缀
            if (!result.contains(firstPrefix) && !result.contains(secondPrefix)) {
                result = firstPrefix + result;
            }
        } else if (inputUrl != null) {
            result = AppConfig.searchPrefix + inputUrl;
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(ApiResult<String> message) {
        if (message.getCode() == MainApplication.secondaryCode) {
            String text = message.getData();
            loadUrl(text);
        }
        if (message.getCode() == MainApplication.extraCode) {
            PopVideoAd();
        }
        if (message.getCode() == MainApplication.primaryCode) {
            checkVertical();
        }
    }

    private void checkVertical() {
        new VerticalCheckTimer(this, 1500L, 500L).start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent == null || webView == null || intent.getData() == null)
            return;
        webView.loadUrl(intent.getData().toString());
    }

    private void downBlobUrl(String url) {
        if (url.startsWith(StringDecoder.decode(""))) {
            final String body = StringDecoder.decode("")
                    + url
                    + StringDecoder.decode("")
                    + url
                    + StringDecoder.decode("");
            final String command = StringDecoder.decode("") + body;
            webView.post(new BlobDownloadTask(this, command));
        }
    }

    public boolean isDownloadUrl(final Context context, String url) {

        if (!AppConfig.downloadEnabled) {
            BrowserUtils.showToast(context, context.getString(R.string.dcfaachdecr));
            return false;
        }

        if (url.startsWith(StringDecoder.decode(""))) {
            BrowserUtils.showToast(BrowserActivity.this, context.getString(R.string.dgcbbbccedl));
            downBlobUrl(url);
            return true;
        }

        try {
            HttpURLConnection urlConn = (HttpURLConnection) new URL(url).openConnection();
            urlConn.setRequestMethod("GET");
            Map<String, List<String>> map = urlConn.getHeaderFields();

            List<String> checkedValues = map.get(StringDecoder.decode(""));
            if (checkedValues == null
                    || checkedValues.toString().contains(StringDecoder.decode(""))) {
                urlConn.disconnect();
                return false;
            }
            List<String> nameValues = map.get(StringDecoder.decode(""));
            if (nameValues != null) {
                BrowserUtils.putEndLocalName(url, nameValues.toString());
            }

            urlConn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        MainApplication.runInMainThread(new NetworkDialogRunnable(this, context, url));
        return true;
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);

        }
        if (webView != null) {
            webView.destroy();

        }
        super.onDestroy();
    }
}
