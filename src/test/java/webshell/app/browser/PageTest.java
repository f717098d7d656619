package webshell.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J6 page hooks and links, J9 upload, J17 clipboard wipe. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageTest.ScriptRecorder.class)
public class PageTest {

    /** Keeps every script the app evaluates (the stock shadow keeps only the last). */
    @Implements(android.webkit.WebView.class)
    public static class ScriptRecorder extends ShadowWebView {
        final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /** The page's side of a file input. */
    static class Answer implements ValueCallback<Uri[]> {
        final List<Uri[]> values = new ArrayList<>();

        @Override
        public void onReceiveValue(Uri[] value) {
            values.add(value);
        }
    }

    @After
    public void reset() {
        AppConfig.pageScript = AppConfig.inAppHosts = "";
        AppConfig.clipboardLocked = false;
    }

    private static BrowserActivity start() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // init() runs 10 ms after onCreate
        return activity;
    }

    private static List<String> scripts(WebView webView) {
        return ((ScriptRecorder) Shadow.extract(webView.getView())).scripts;
    }

    @Test
    public void pageFinishedRunsScriptAndForeignLinkIsKeptOut() {
        AppConfig.pageScript = "javascript:window.hooked=1";
        AppConfig.inAppHosts = "127.0.0.1";
        BrowserActivity activity = start();
        WebView webView = activity.webView;
        View progressBar = activity.findViewById(R.id.progressBar1);

        webView.getWebChromeClient().onProgressChanged(webView, 10);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        webView.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());

        webView.getWebViewClient().onPageFinished(webView, "http://127.0.0.1/");
        assertTrue(scripts(webView).contains("javascript:window.hooked=1"));

        String before = webView.getUrl();
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://elsewhere.test/page"));
        assertEquals(before, webView.getUrl());
        assertNull(shadowOf(activity).getNextStartedActivity()); // openBrowser's action is hidden: no browser
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:8080/a"));
    }

    /** The page's file input opens the chooser; item 0 camera, 1 file; returns what the choice started. */
    private static ShadowActivity.IntentForResult choose(BrowserActivity activity, Answer page, int item) {
        assertTrue(activity.webView.getWebChromeClient().onShowFileChooser(activity.webView, page, null));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getCount());
        chooser.getListView().performItemClick(null, item, item);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void pageFileInputGetsChosenFileOrNull() {
        BrowserActivity activity = start();
        Answer page = new Answer();
        ShadowActivity.IntentForResult picker = choose(activity, page, 1);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction()); // the picker's own action is hidden
        assertEquals(BrowserActivity.REQUEST_FILE_CHOOSER, picker.requestCode);
        Uri file = Uri.parse("content://files/1");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, page.values.get(0)[0]);

        activity.webView.getWebChromeClient().onShowFileChooser(activity.webView, page, null);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.values.size());
        assertNull(page.values.get(1));

        List<Uri> older = new ArrayList<>(); // an older engine's file input
        new FileChooserChromeClient(activity).openFileChooser(older::add);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, older.get(0));
    }

    @Test
    public void cameraPhotoOrCancelledPickerAnswersPage() {
        BrowserActivity activity = start();
        Answer page = new Answer();
        ShadowActivity.IntentForResult camera = choose(activity, page, 0);
        assertEquals(11, camera.requestCode);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(activity.cameraUri, page.values.get(0)[0]); // the photo's FileProvider address

        ShadowActivity.IntentForResult picker = choose(activity, page, 1);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, page.values.size());
        assertNull(page.values.get(1));
    }

    @Test
    public void clipboardLockBlocksLongPressAndWipeFindsNoService() {
        AppConfig.clipboardLocked = true;
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "secret"));

        View page = activity.webView.getView(); // the system web view answers performLongClick itself
        assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // two wipes
        assertEquals("secret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()); // the wipe has stopped
    }
}
