package webshell.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;

import com.soldavex.core.util.AppHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1 launch, J2 privacy consent, J18 deep link while running. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void settings() {
        AppConfig.privacyConsentRequired = false;
        AppConfig.exitDialogEnabled = false;
        AppConfig.adsEnabled = false;
        AppConfig.flagJ = false;
        AppConfig.permissionsAtStart = false;
        AppConfig.screenshotsAllowed = false;
        AppConfig.overlayKey = "";
        AppConfig.noticeKey = "";
        AppConfig.statusBarColor = "#000000";
        AppConfig.startPageUrl = "http://127.0.0.1/home";
    }

    @After
    public void reset() {
        AppConfig.privacyConsentRequired = false;
        AppConfig.screenshotsAllowed = false;
        AppConfig.statusBarColor = "#000000";
        AppConfig.init();
    }

    private static ActivityController<BrowserActivity> start(Intent intent) {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // init() is posted 10 ms after onCreate
        return controller;
    }

    private static boolean hasFlag(BrowserActivity activity, int flag) {
        return (activity.getWindow().getAttributes().flags & flag) != 0;
    }

    @Test
    public void launchShowsWelcomeThenStartPage() {
        AppConfig.statusBarColor = "#336699";
        BrowserActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();

        assertEquals("3", ((TextView) activity.findViewById(R.id.counterDown)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.divWelcome).getVisibility());
        assertEquals("http://127.0.0.1/home", activity.webView.getUrl());
        assertEquals(R.id.webview2, activity.webView.getId()); // refreshEnabled by default
        assertTrue(activity.webView.getParent().getParent() == activity.findViewById(R.id.fragment_rotate_header_with_text_view_frame));
        assertEquals(View.GONE, activity.findViewById(R.id.webview1).getVisibility());
        assertTrue(hasFlag(activity, WindowManager.LayoutParams.FLAG_SECURE));
        assertFalse(hasFlag(activity, WindowManager.LayoutParams.FLAG_FULLSCREEN));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(Color.parseColor("#336699"), activity.getWindow().getStatusBarColor());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webView.getSettings().getMixedContentMode());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.divWelcome).getVisibility());
    }

    @Test
    public void launchSettingsAndIntentUrl() {
        AppConfig.refreshEnabled = false;
        AppConfig.screenshotsAllowed = true;
        AppConfig.fullScreenMode = true;
        AppConfig.landscapeMode = true;
        AppConfig.splashEnabled = false;
        BrowserActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/link"))).get();

        assertEquals("http://127.0.0.1/link", activity.webView.getUrl());
        assertEquals(R.id.webview1, activity.webView.getId());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_rotate_header_with_text_view_frame).getVisibility());
        assertFalse(hasFlag(activity, WindowManager.LayoutParams.FLAG_SECURE));
        assertTrue(hasFlag(activity, WindowManager.LayoutParams.FLAG_FULLSCREEN));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, activity.findViewById(R.id.divWelcome).getVisibility());
    }

    @Test
    public void launchBroughtToFrontFinishes() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(start(intent).get().isFinishing());
    }

    @Test
    public void privacyConsent() {
        AppConfig.privacyConsentRequired = true;
        BrowserActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        View law = activity.findViewById(R.id.iv_Law);
        View website = activity.findViewById(R.id.frmWebsite);
        // the stored key and its compared value are both hidden (""): consent reads as given
        assertEquals(View.GONE, law.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.counterDown).getVisibility());
        activity.findViewById(R.id.counterDown).performClick(); // skips the welcome
        assertEquals(View.GONE, activity.findViewById(R.id.divWelcome).getVisibility());

        activity.findViewById(R.id.linkLaws).performClick();
        assertEquals(View.VISIBLE, website.getVisibility());
        activity.findViewById(R.id.btnCloseWeb).performClick();
        assertEquals(View.GONE, website.getVisibility());
        activity.findViewById(R.id.linkPrivate).performClick();
        assertEquals(View.VISIBLE, website.getVisibility());

        law.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.divWelcome).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.tv_agree).performClick();
        assertEquals(View.GONE, law.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.divWelcome).getVisibility());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_disagree).performClick();
        assertTrue(activity.isFinishing());

        AppHelper.setConfig(activity, "", "refused"); // a stored answer that is not the (hidden) agreed value
        BrowserActivity asking = start(new Intent(Intent.ACTION_MAIN)).get();
        assertEquals(View.VISIBLE, asking.findViewById(R.id.iv_Law).getVisibility());
        assertEquals(View.GONE, asking.findViewById(R.id.counterDown).getVisibility());
    }

    @Test
    public void deepLinkWhileRunning() {
        ActivityController<BrowserActivity> controller = start(new Intent(Intent.ACTION_MAIN));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/deep")));
        assertEquals("http://127.0.0.1/deep", controller.get().webView.getUrl());

        controller.newIntent(new Intent(Intent.ACTION_MAIN)); // no data: page stays
        assertEquals("http://127.0.0.1/deep", controller.get().webView.getUrl());

        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }
}
