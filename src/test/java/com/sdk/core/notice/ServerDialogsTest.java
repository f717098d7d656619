package com.sdk.core.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.FileProvider;

import com.soldavex.core.util.AppHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.notice.NoticeServer;
import webshell.app.browser.AppConfig;
import webshell.app.browser.BrowserActivity;
import webshell.app.browser.R;

/** J15 server dialogs, against the stand-in notice server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ServerDialogsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String base;
    private final List<Dialog> dialogs = ShadowDialog.getShownDialogs();

    /** FileProvider keeps the first test's folders in a static cache, but Robolectric gives each test new ones. */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void serve() throws Exception {
        forgetFileProviderRoots();
        // every hidden JSON key is the entry "": one answer serves overlay, verification, announcement and notice
        write("one.json", "{\"\": \"1\", \"Url\": \"{base}/page.html\"}");
        write("update.json", "{\"AppName\": \"WebShell\", \"\": \"{base}/app.apk\", \"Url\": \"{base}/page.html\"}");
        write("update.xml", "<update><version>2</version></update>");
        write("app.apk", "PK apk bytes");
        server = NoticeServer.start(folder.getRoot(), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() throws Exception {
        forgetFileProviderRoots();
        server.stop(0);
        AppConfig.overlayKey = "";
        AppConfig.noticeKey = "";
        AppConfig.updateKey = "";
        AppConfig.flagJ = false;
        AppConfig.noticeCancelable = false;
        AppDialogs.verifyState = false;
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes("UTF-8"));
    }

    private static BrowserActivity start() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // init() runs 10 ms after onCreate
        return activity;
    }

    /** Idles the main looper until the server's answers have been handled (at most tries * 50 ms). */
    private static boolean await(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    private static AppHelper page(View view) {
        if (view instanceof AppHelper) {
            return (AppHelper) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AppHelper found = page(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void noticeOverlayAndUpdate() throws Exception {
        AppConfig.noticeEnabled = true;
        AppConfig.extraInfo = "News";
        AppConfig.pathPrefix = "http://127.0.0.1:1/news";
        AppConfig.noticeCancelable = true;
        AppConfig.overlayKey = base + "/one.json";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(""); // the update check's permission name
        AppConfig.updateChecked = true;
        AppConfig.updateKey = base + "/update.json";
        BrowserActivity activity = start();
        AlertDialog notice = (AlertDialog) dialogs.get(0);
        assertEquals("News", shadowOf(notice).getMessage().toString());
        assertTrue(shadowOf(notice).isCancelable());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConfig.pathPrefix, ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webview2)).getUrl());

        View decor = activity.getWindow().getDecorView();
        assertTrue(await(() -> page(decor) != null && dialogs.size() == 2, 200));
        ViewGroup overlay = (ViewGroup) page(decor).getParent();
        assertEquals(base + "/page.html", shadowOf(page(overlay)).getLastLoadedUrl());
        overlay.getChildAt(1).performClick(); // its close button
        assertNull(overlay.getParent());

        AlertDialog update = (AlertDialog) dialogs.get(1);
        assertEquals(base + "/page.html", shadowOf(page(update.getWindow().getDecorView())).getLastLoadedUrl());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null, 200));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("webshell.app.browser", install.getData().getAuthority()); // the app's file provider
        assertEquals("PK apk bytes", new String(Files.readAllBytes(new File(activity.getCacheDir(), "update.apk").toPath())));
    }

    @Test
    public void timedVerificationReactsToServer() throws Exception {
        AppConfig.flagJ = true;
        AppConfig.lastUrl = base + "/one.json";
        start();
        // the dialog, then the timer's first check: "1" under the hidden key means verified, and the tip shows
        assertTrue(await(() -> dialogs.size() == 2, 200));
        assertEquals(base + "/page.html", shadowOf(page(dialogs.get(0).getWindow().getDecorView())).getLastLoadedUrl());
        assertTrue(AppDialogs.verifyState);
        assertEquals("1", shadowOf((AlertDialog) dialogs.get(1)).getMessage().toString());
    }

    @Test
    public void hiddenKeysStopSilently() throws Exception {
        AppConfig.noticeEnabled = true;
        AppConfig.fileName = base + "/one.json";
        AppConfig.noticeKey = base + "/one.json";
        AppConfig.updateChecked = true;
        AppConfig.updateUrl = base + "/update.xml";
        BrowserActivity activity = start();
        assertFalse(await(() -> !dialogs.isEmpty(), 40)); // 2 s for three local answers
        assertFalse(activity.isFinishing());
    }
}
