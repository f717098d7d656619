/*
 * Connects web-page callbacks from the SDK's WebView to the native UI held by a BrowserContainer.
 * JavaScript alerts and confirms, permission requests and geolocation prompts become dialogs,
 * file-chooser requests go to BrowserActivity, and loading progress and titles update the
 * container. For fullscreen video, the page's custom view moves into the activity's decor view,
 * the WebView is hidden, and a floating exit button may be added. onHideCustomView reverses those
 * steps, using the customView and customViewCallback that showVideoFullScreen stored on the
 * container.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import webshell.app.browser.R;
import com.soldavex.core.util.AppHelper;
import webshell.app.browser.BrowserActivity;
import webshell.app.browser.ExitDialog;
import app.client.browser.util.ApiResult;
import app.client.browser.util.EventBus;
import webshell.app.browser.MainApplication;
import webshell.app.browser.AppConfig;

import strings.StringDecoder;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * WebChrome client
 */
class BrowserChromeClient extends WebChromeClient {
    /**
     * Holds the shared state: the context, WebView, progress bar, custom view, title and listener
     * all live on this container, and the client reads and writes them there.
     */
    final BrowserContainer browserContainer;

    List<Pair<Integer, Integer>> pairs = new ArrayList<>();

    BrowserChromeClient(BrowserContainer browserContainer) {
        this.browserContainer = browserContainer;
    }

    /**
     * On Lollipop and newer, shows the page origin and each requested resource, one per line. OK
     * grants exactly those resources; Cancel, back or outside dismissal, or a failure while
     * building the dialog all deny. On older versions the method does nothing.
     */
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final String[] resources = request.getResources();
            // show() can throw if the context can no longer host a window; the catch then denies,
            // so the page still gets an answer.
            try {
                new AlertDialog.Builder(browserContainer.context)
                        .setTitle(browserContainer.context.getString(R.string.prompt_title))
                        .setMessage(request.getOrigin() + "\n" + TextUtils.join("\n", resources))
                        .setPositiveButton(browserContainer.context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request.grant(resources);
                            }
                        })
                        .setNegativeButton(browserContainer.context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request.deny();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                request.deny();
                            }
                        })
                        .show();
            } catch (Exception e) {
                request.deny();
            }
        }
    }

    /**
     * Returning true tells the WebView the alert is handled here, so its built-in dialog is not
     * shown. The JsResult is settled by the two listeners or, if building or showing the dialog
     * throws, by cancel() in the catch.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        try {

            ExitDialog confirmDialog = new ExitDialog(browserContainer.context);
            confirmDialog.setTitleEx(browserContainer.context.getString(R.string.prompt_title)).setMessageEx(
                    message).setPositiveButton(browserContainer.context.getString(R.string.ok), new JsConfirmListener(this,jsResult)).setNegativeButton(browserContainer.context.getString(R.string.cancel), new JsCancelListener(this,jsResult)).show();

        } catch (Exception e) {
            jsResult.cancel();
        }

        return true;
    }

    /**
     * The floating exit button added to the decor view during fullscreen video. It is non-null
     * only while attached, and onHideCustomView removes it and clears the field.
     */
    Button exitFullScreenButton;

    /**
     * Follows the same ExitDialog pattern as onJsAlert but uses the confirm title and icon. The
     * JsResult is resolved only by the two listeners, and returning true suppresses the WebView's
     * own confirm dialog.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        ExitDialog confirmDialog = new ExitDialog(browserContainer.context);
        confirmDialog.setTitleEx(browserContainer.context.getString(R.string.confirm_title))
                .setMessageEx(message)
                .setTitleIcon(R.drawable.ic_dialog_confirm)
                .setPositiveButton(browserContainer.context.getString(R.string.ok),
                        new JsConfirmClickListener(this, jsResult))
                .setNegativeButton(browserContainer.context.getString(R.string.cancel),
                        new JsDialogCancelListener(this
                                , jsResult)).show();
        return true;
    }


    /**
     * The prompt names the host of the WebView's current URL rather than the origin argument; the
     * origin goes only to GeolocationAllowListener for the allow case. Any exception, such as a
     * malformed or null URL from getUrl(), is swallowed, and no dialog appears.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        try {

            ExitDialog confirmDialog = new ExitDialog(browserContainer.context);
            confirmDialog.setTitleEx(browserContainer.context.getString(R.string.prompt_title)).setMessageEx(
                    StringDecoder.decode("")+new URL(browserContainer.webView.getUrl()).getHost()+StringDecoder.decode("")).setPositiveButton(StringDecoder.decode(""), new GeolocationAllowListener(this
                    , callback, origin)).setNegativeButton(StringDecoder.decode(""), new EmptyClickListener(this)).show();

        } catch (Exception e) {

        }
    }

    /**
     * Posts an ApiResult carrying MainApplication.primaryCode on the EventBus before the local
     * fullscreen handling. The superclass runs last.
     */
    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

        EventBus.sendEvent(new ApiResult<>(MainApplication.primaryCode));
        showVideoFullScreen(view, callback);
        super.onShowCustomView(view, callback);
    }

    /**
     * The video is played in full screen
     */
    private void showVideoFullScreen(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Sets the global initialized flag, then locks the orientation: portrait when
        // MainApplication.isVPNDown is true, landscape otherwise.
        MainApplication.initialized = true;
        ((Activity) browserContainer.context).setRequestedOrientation(
                MainApplication.isVPNDown ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Only a BrowserActivity host can switch its own chrome to fullscreen; other activities
        // skip this step.
        if (browserContainer.context instanceof BrowserActivity) {
            ((BrowserActivity) browserContainer.context).showFullScreen(true);
        }
        // In inline mode the custom view is never attached; calling onCustomViewHidden tells the
        // WebView at once that it is not shown.
        if (AppConfig.inlineFullScreenVideo) {
            callback.onCustomViewHidden();
        } else {
            browserContainer.webView.setVisibility(View.GONE);
            // A custom view is already showing, so the new one is refused instead of stacking a
            // second view on top; the WebView stays hidden behind the existing one.
            if (browserContainer.customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // A View can have only one parent, so it is detached first; otherwise addView would
            // throw IllegalStateException.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Both the view and its callback are stored on the container so onHideCustomView can
            // later remove the view and notify the callback.
            browserContainer.customView = view;
            ((ViewGroup) ((Activity) browserContainer.context).getWindow().getDecorView()).addView(browserContainer.customView, layoutParam);
            browserContainer.customViewCallback = callback;
        }
        // The button is 105x35 dp, sits 35 dp below the top and is aligned right. The
        // RelativeLayout params are built from the margin params so the top margin carries over.
        if (AppConfig.exitFullScreenButtonVisible) {
            exitFullScreenButton = new Button(browserContainer.context);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(AppHelper.dp2px(browserContainer.context, 105),
                    AppHelper.dp2px(browserContainer.context, 35));
            layoutParams.setMargins(0, AppHelper.dp2px(browserContainer.context, 35), 0, 0);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(layoutParams);
            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            exitFullScreenButton.setText(StringDecoder.decode(""));
            exitFullScreenButton.setLayoutParams(rl);
            ((ViewGroup) ((Activity) browserContainer.context).getWindow().getDecorView()).addView(exitFullScreenButton);
            exitFullScreenButton.setOnClickListener(new FullScreenExitClickListener(this));

            // Overrides the text set above with a label that depends on whether the activity is
            // currently in landscape.
            exitFullScreenButton.setText(((Activity) browserContainer.context).getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE ? StringDecoder.decode("") : StringDecoder.decode("") );
            exitFullScreenButton.setVisibility(View.VISIBLE);
            // Raises the button above the custom view, which was added to the same decor view
            // earlier.
            exitFullScreenButton.bringToFront();
//60 秒倒计时，每 1000 毫秒一次
            new OverlayCountDownTimer(this, 60 * 1000, 1000).start();
        }

    }

    /**
     * In non-inline mode this returns early when no custom view is attached. Otherwise it restores
     * the orientation from AppConfig.landscapeMode, removes the view, notifies the stored
     * callback, shows the WebView and ends the activity's fullscreen.
     */
    @Override
    public void onHideCustomView() {
        if (!AppConfig.inlineFullScreenVideo) {

            if (browserContainer.customView == null) {
                return;
            }
            ((Activity) browserContainer.context).setRequestedOrientation(!AppConfig.landscapeMode ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            browserContainer.customView.setVisibility(View.GONE);
            ((ViewGroup) ((Activity) browserContainer.context).getWindow().getDecorView()).removeView(browserContainer.customView);
            // customView is cleared before the callback runs, so the guard in showVideoFullScreen
            // accepts the next fullscreen request.
            browserContainer.customView = null;
            browserContainer.customViewCallback.onCustomViewHidden();
            browserContainer.webView.setVisibility(View.VISIBLE);

            if (browserContainer.context instanceof BrowserActivity) {
                ((BrowserActivity) browserContainer.context).showFullScreen(false);
            }
        }
        // Reached in inline mode, or after a custom view was torn down. Nulling the field means
        // the next fullscreen creates a fresh button.
        if (exitFullScreenButton != null) {
            ((ViewGroup) ((Activity) browserContainer.context).getWindow().getDecorView()).removeView(exitFullScreenButton);
            exitFullScreenButton = null;
        }

    }


    /**
     * Progress is handled in bands. Once the container's own progress is at least 95 and the page
     * reports 40 or more, the container animates from its progress to 100. The progress bar hides
     * at 40, and a hidden WebView is shown again at 60. Example: newProgress 50 with container
     * progress 96 triggers the animation and hides the bar, but a hidden WebView stays hidden
     * until a report reaches 60.
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (browserContainer.progress >= 95 && newProgress >= 40) {
            browserContainer.anim(browserContainer.progress, 100, 100);
        }
        if (newProgress >= 40 && browserContainer.progressBar.getVisibility() == View.VISIBLE) {
            browserContainer.progressBar.setVisibility(View.GONE);
        }
        if (newProgress >= 60 && browserContainer.webView.getVisibility() != View.VISIBLE) {
            browserContainer.webView.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(webView, newProgress);
    }

    /**
     * The openFileChooser overloads differ only in their parameters. Each stores the single-Uri
     * callback on BrowserActivity and opens its image chooser, so the host must be a
     * BrowserActivity or the cast throws ClassCastException.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        ((BrowserActivity) browserContainer.context).uploadCallback = valueCallback;
        ((BrowserActivity) browserContainer.context).openImageChooserActivity();
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        ((BrowserActivity) browserContainer.context).uploadCallback = valueCallback;
        ((BrowserActivity) browserContainer.context).openImageChooserActivity();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        ((BrowserActivity) browserContainer.context).uploadCallback = valueCallback;
        ((BrowserActivity) browserContainer.context).openImageChooserActivity();
    }

    /**
     * This array-based variant stores its callback in fileCallbackArray instead of uploadCallback,
     * and fileChooserParam is not consulted. Returning true tells the WebView that this client
     * will invoke the callback.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                     WebChromeClient.FileChooserParams fileChooserParam) {

        ((BrowserActivity) browserContainer.context).fileCallbackArray = valueCallback;
        ((BrowserActivity) browserContainer.context).openImageChooserActivity();
        return true;
    }

    /**
     * Inflates the loading view once and caches it on the container, so later calls return the
     * same instance.
     */
    @Override
    public View getVideoLoadingProgressView() {
        if (browserContainer.contentView == null) {
            browserContainer.contentView = LayoutInflater.from(browserContainer.context).inflate(R.layout.video_loading_progress, null);
        }
        return browserContainer.contentView;
    }

    /**
     * Calls super first, then records history with the new title. currentTitle is set before the
     * optional listener runs, so the listener reads the same value.
     */
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        browserContainer.addHistory(webView, title);
        browserContainer.currentTitle = title;
        if (browserContainer.callback != null) {
            browserContainer.callback.onReceivedTitle(browserContainer.currentTitle);
        }
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        return super.onCreateWindow(webView, isDialog, isUserGesture, message);
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(webView, url, precomposed);
    }
}
