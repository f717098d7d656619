package webshell.app.browser;

import strings.StringDecoder;

public class AppConfig {

    public static boolean autoStartEnabled;

    public static String timeoutSeconds = "";

    public static String retryCount = "";

    public static String fileName = "";

    public static boolean keepAliveEnabled = true;

    public static boolean refreshEnabled = true;

    public static boolean toolbarVisible;

    public static String shareUrl = "";

    public static String startIndex = "";

    public static boolean fullScreenMode;

    public static boolean cacheEnabled;

    public static String extraInfo = "";

    public static String channelName = "";

    public static boolean debugMode;

    public static boolean forceUpdate;

    public static boolean splashEnabled = true;

    public static String deviceToken = "";

    public static String tabIndex = "";

    public static String updateUrl = "";

    public static boolean landscapeMode;

    public static boolean downloadEnabled = true;

    public static String adInterval = "";

    public static boolean shareEnabled;

    public static String cacheKey = "";

    public static String lastUrl = "";

    public static String startPageUrl = "";

    public static boolean noticeEnabled;

    public static boolean privacyAccepted;

    public static boolean statusBarVisible = true;

    public static String pathPrefix = "";

    public static String baseUrl = "";

    public static String userAgent = "";

    public static boolean zoomEnabled = true;

    public static boolean clipboardLocked;

    public static String launchCount = "";

    public static String backupUrl = "";

    public static boolean locationEnabled;

    public static String displayMode = "";

    public static boolean proxyEnabled;

    public static String configUrl = "";

    public static String noticeText = "";

    public static boolean pushEnabled;

    public static boolean cameraEnabled;

    public static boolean navigationVisible;

    public static String serverUrl = "";

    public static String pageIndex = "";

    public static boolean backKeyEnabled = true;

    public static String titleText = "";

    public static String umengAppKey = "";

    public static boolean externalLinksAllowed;

    public static boolean updateChecked;

    public static boolean permissionsAtStart;

    public static boolean adCountdownVisible;

    public static boolean screenshotsAllowed;

    public static boolean exitFullScreenButtonVisible;

    public static boolean flagJ;

    public static boolean privacyConsentRequired;

    public static boolean exitDialogEnabled;

    public static boolean inlineFullScreenVideo;

    public static boolean adsEnabled;

    public static boolean noticeCancelable;

    public static String pageScript = "";

    public static String overlayKey = "";

    public static String textD = "";

    public static String noticeKey = "";

    public static String textH = "";

    public static String updateKey = "";

    public static String searchPrefix = "";

    public static String inAppHosts = "";

    public static String nativeAdId = "";

    public static String fullScreenAdId = "";

    public static String popupAdId = "";

    public static String adAppId = "";

    public static String statusBarColor = "#000000";

    /*
     * Сбрасывает настройки к значениям по умолчанию.
     */
    public static void init() {
        splashEnabled = true;
        navigationVisible = true;
        forceUpdate = false;
        baseUrl = StringDecoder.decode("");
        titleText = "";
        serverUrl = StringDecoder.decode("");
        proxyEnabled = false;
        downloadEnabled = false;
        pageIndex = "0";
        adInterval = "0";
        startIndex = "0";
        tabIndex = "0";
        launchCount = "0";
        clipboardLocked = false;
        autoStartEnabled = false;
        backKeyEnabled = true;
        landscapeMode = false;
        zoomEnabled = false;
        umengAppKey = "";
        privacyAccepted = false;
        pathPrefix = "";
        configUrl = StringDecoder.decode("");
        cacheEnabled = true;
        startPageUrl = StringDecoder.decode("");
        externalLinksAllowed = false;
        cacheKey = "";
        noticeEnabled = false;
        backupUrl = StringDecoder.decode("");
        timeoutSeconds = "15";
        retryCount = "3";
        lastUrl = "";
        extraInfo = "";
        fileName = "";
        userAgent = "";
        noticeText = "";
        updateChecked = false;
        pushEnabled = false;
        shareUrl = StringDecoder.decode("");
        displayMode = "0";
        updateUrl = StringDecoder.decode("");
        toolbarVisible = true;
        shareEnabled = false;
        refreshEnabled = true;
        statusBarVisible = false;
        locationEnabled = false;
        cameraEnabled = true;
        keepAliveEnabled = true;
        debugMode = false;
        channelName = "";
        deviceToken = "";
        fullScreenMode = false;
    }
}
