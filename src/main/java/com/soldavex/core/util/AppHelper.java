package com.soldavex.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import app.client.browser.util.MediaUtils;
import edfuf9cuf9u10b.HiddenStrings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 对话框和浮层里用的网页视图（链接、返回键和网页alert都在应用内处理），以及应用的一些常用方法
 */
public class AppHelper extends WebView {
	/** 字体大小和无图模式的设置键 */
	public static final String KEY_TEXT_SIZE = "text_size";
	public static final String KEY_NO_PICTURE = "no_picture";
	/** 图片加载方式：0 总是加载，1 仅Wi-Fi下加载，其他 不加载 */
	public static int imageMode = 0;
	public static boolean debugEnabled = false;

	private static final String CONFIG_NAME = "app_config";

	/** 链接在本视图内打开（false时交给系统应用） */
	boolean loadInWebView = true;

	public AppHelper(Activity activity) {
		this(activity, true);
	}

	public AppHelper(Activity activity, boolean javaScriptEnabled) {
		super(activity);
		getSettings().setJavaScriptEnabled(javaScriptEnabled);
		setWebViewClient(new UrlOverrideClient(this));
		setWebChromeClient(new ChromeClient());
		setOnKeyListener(new BackKeyListener(this));
	}

	public static void setConfig(Context context, String key, String value) {
		context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	public static String getConfig(Context context, String key, String defValue) {
		return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).getString(key, defValue);
	}

	/** 请求地址后附带的参数（包名、版本号），key里已有?时用&接上 */
	public static String getParas(Context context, String key) {
		return (key.contains("?") ? "&" : "?") + "pkg=" + context.getPackageName() + "&ver=" + getAppVersionCode(context);
	}

	/** 当天的日期，如2024-01-31 */
	public static String getTodayDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	public static void showToast(Activity activity, String message) {
		MediaUtils.showToast(activity, message);
	}

	/** 在界面线程弹出提示框，exit为true时点确定退出应用 */
	public static void showTips(Activity activity, String message, boolean exit) {
		activity.runOnUiThread(new ExitAlertRunnable(activity, message, exit));
	}

	/** 打开系统安装界面安装apk */
	public static void installApk(Context context, String path) {
		File file = new File(path);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri;
		if (Build.VERSION.SDK_INT >= 24) {
			uri = FileProvider.getUriForFile(context, context.getPackageName() + HiddenStrings.decode(""), file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** 按资源名找界面上的View，找不到时为null */
	public static View findViewByName(Activity activity, String name) {
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	public static int dp2px(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
