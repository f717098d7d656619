package webshell.app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** J3 address bar, J4 navigation, J5 pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {

    private BrowserActivity activity;

    @Before
    public void start() throws Exception {
        AppConfig.privacyConsentRequired = false;
        AppConfig.exitDialogEnabled = false;
        AppConfig.adsEnabled = false;
        AppConfig.flagJ = false;
        AppConfig.permissionsAtStart = false;
        AppConfig.pageScript = "";
        AppConfig.overlayKey = "";
        AppConfig.noticeKey = "";
        AppConfig.startPageUrl = "http://127.0.0.1/home";
        Field last = BrowserActivity.class.getDeclaredField("lastBackPressTime");
        last.setAccessible(true);
        last.setLong(null, 0L); // the last exit press was long ago
        activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // web view set up, welcome gone
    }

    @After
    public void reset() {
        AppConfig.exitDialogEnabled = false;
        AppConfig.init();
    }

    private ShadowWebView web() {
        return shadowOf((android.webkit.WebView) activity.webView.getView());
    }

    @Test
    public void addressBar() {
        EditText bar = activity.findViewById(R.id.search_text);
        bar.setText("http://127.0.0.1/typed");
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://127.0.0.1/typed", activity.webView.getUrl());

        bar.setText("");
        bar.clearFocus();
        bar.requestFocus();
        assertEquals("http://127.0.0.1/typed", bar.getText().toString());

        activity.chromeHelper.webChromeClient.onReceivedTitle(activity.webView, "Typed page");
        assertEquals("Typed page", bar.getText().toString());
        assertEquals("", activity.webView.getUrl()); // the hidden fallback URL follows each title
    }

    @Test
    public void navigation() {
        ImageButton back = activity.findViewById(R.id.btnBack1);
        ImageButton forward = activity.findViewById(R.id.btnForward1);
        web().pushEntryToHistory("http://127.0.0.1/a");
        web().pushEntryToHistory("http://127.0.0.1/b");
        activity.webView.getWebViewClient().onPageFinished(activity.webView, "http://127.0.0.1/b");
        assertEquals(255, back.getImageAlpha());
        assertEquals(120, forward.getImageAlpha());

        back.performClick();
        assertEquals(1, web().getGoBackInvocations());
        forward.performClick();
        assertEquals(1, web().getGoForwardInvocations());

        activity.findViewById(R.id.btnHome1).performClick();
        assertEquals("http://127.0.0.1/home", activity.webView.getUrl());
        activity.findViewById(R.id.btnMore).performClick();
        assertEquals(1, web().getReloadInvocations());

        activity.onBackPressed(); // device back, with history
        assertEquals(2, web().getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnExit1).performClick();
        assertEquals(activity.getString(R.string.gdafdcdfejd), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // stops the app's System.exit
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // device back with no history left: exit(), the second press within 2 s quits
            assertThrows(SecurityException.class, activity::onBackPressed);
        } finally {
            System.setSecurityManager(system);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogStayOrQuit() {
        AppConfig.exitDialogEnabled = true;
        activity.findViewById(R.id.btnExit1).performClick();
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        dialog.positiveButton.performClick(); // stay
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnExit1).performClick();
        dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        dialog.negativeButton.performClick(); // OK
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pullToRefresh() throws Exception {
        PtrClassicFrameLayout frame = activity.findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        Field handlerField = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handlerField.setAccessible(true);
        PtrHandler handler = (PtrHandler) handlerField.get(frame);
        View page = activity.webView.getView();
        page.scrollTo(0, 100);
        assertFalse(handler.checkCanDoRefresh(frame, page, frame.getHeaderView())); // a scrolled page: no pull
        page.scrollTo(0, 0);
        assertTrue(handler.checkCanDoRefresh(frame, page, frame.getHeaderView())); // at the top of the page
        frame.autoRefresh(true, 0); // no header scroll: the host's clock stands still inside a task
        assertEquals(1, web().getReloadInvocations());
        assertTrue(frame.isRefreshing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(frame.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // 1.5 s, plus the frame's own 0.5 s minimum
        assertFalse(frame.isRefreshing());
    }
}
