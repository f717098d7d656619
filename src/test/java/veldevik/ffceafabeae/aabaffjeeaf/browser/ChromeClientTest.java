package veldevik.ffceafabeae.aabaffjeeaf.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebChromeClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import webshell.app.browser.AppConfig;
import webshell.app.browser.BrowserActivity;
import webshell.app.browser.MainApplication;
import webshell.app.browser.R;

/** J7 JS dialogs and permissions, J8 full-screen video: the page's calls into BrowserChromeClient. */
@RunWith(RobolectricTestRunner.class)
public class ChromeClientTest {

    /** The page's side: records each answer it gets. */
    static class Page implements JsResult, GeolocationPermissionsCallback, PermissionRequest,
            IX5WebChromeClient.CustomViewCallback {
        final List<String> answers = new ArrayList<>();

        public void confirm() { answers.add("confirm"); }
        public void cancel() { answers.add("cancel"); }
        public void invoke(String origin, boolean allow, boolean retain) { answers.add("location " + allow); }
        public Uri getOrigin() { return Uri.parse("http://127.0.0.1/"); }
        public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
        public void grant(String[] resources) { answers.add("grant"); }
        public void deny() { answers.add("deny"); }
        public void onCustomViewHidden() { answers.add("hidden"); }
    }

    final Page page = new Page();
    ActivityController<BrowserActivity> controller;
    BrowserActivity activity;
    BrowserContainer container;
    WebChromeClient client;

    @After
    public void reset() {
        AppConfig.exitFullScreenButtonVisible = MainApplication.initialized = false;
    }

    private void start() {
        AppConfig.startPageUrl = "http://127.0.0.1/page"; // the location prompt names the page's host
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // init() runs 10 ms after onCreate
        activity = controller.get();
        container = activity.chromeHelper;
        client = container.webView.getWebChromeClient();
    }

    /** Clicks the in-app dialog's button: 0 negative, 1 positive (their labels may be hidden). */
    private static void click(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<Button> buttons = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), buttons);
        buttons.get(index).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void collect(View view, List<Button> buttons) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    private static void systemDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the system dialog posts its clicks
    }

    @Test
    public void jsDialogsAndPermissionsReachThePage() {
        start();
        assertTrue(client.onJsAlert(container.webView, "http://127.0.0.1/", "hello", page));
        click(1);
        assertTrue(client.onJsConfirm(container.webView, "http://127.0.0.1/", "sure?", page));
        click(0);
        client.onGeolocationPermissionsShowPrompt("http://127.0.0.1", page);
        click(1);
        client.onGeolocationPermissionsShowPrompt("http://127.0.0.1", page);
        click(0); // deny: the first commit's EmptyClickListener answers nothing
        client.onPermissionRequest(page);
        systemDialog(DialogInterface.BUTTON_POSITIVE);
        client.onPermissionRequest(page);
        systemDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("confirm", "cancel", "location true", "grant", "deny"), page.answers);
    }

    @Test
    public void dismissedDialogsStillAnswerThePage() {
        start();
        client.onJsAlert(container.webView, "http://127.0.0.1/", "hello", page);
        ShadowDialog.getLatestDialog().cancel();
        client.onPermissionRequest(page);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel", "deny"), page.answers);
    }

    @Test
    public void videoFullScreenAndBack() {
        AppConfig.exitFullScreenButtonVisible = true;
        start();
        View video = new View(activity);
        client.onShowCustomView(video, page);
        assertSame(activity.getWindow().getDecorView(), video.getParent());
        assertEquals(View.GONE, container.webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.topSearchBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomNavigateBar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Button exit = ((BrowserChromeClient) client).exitFullScreenButton;
        assertSame(activity.getWindow().getDecorView(), exit.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(exit.getParent()); // the 60 s timer took the button away

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topSearchBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNavigateBar).getVisibility());
    }

    @Test
    public void exitButtonTurnsScreenAndPageLeavingRestores() {
        AppConfig.exitFullScreenButtonVisible = true;
        start();
        View video = new View(activity);
        client.onShowCustomView(video, page);

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        Button exit = ((BrowserChromeClient) client).exitFullScreenButton;
        exit.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        client.onHideCustomView(); // within the 1.5 s of the vertical check
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("hidden"), page.answers);
        assertNull(video.getParent());
        assertNull(exit.getParent());
        assertEquals(View.VISIBLE, container.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topSearchBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNavigateBar).getVisibility());
    }
}
