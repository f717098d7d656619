/*
 * Covers downloads started by the page, the network confirmation dialog with the in-app download
 * panel, and the JS bridge's data-URL download. Downloads run on background threads, so await()
 * polls with real sleeps while idling the main looper until the UI reaches the expected state.
 * wifiDialogDownloadsInThePanel serves a seeded random file from a local HttpServer and compares
 * the saved bytes with the original; tearDown stops that server. The data-download tests write
 * relative to the working directory and delete their files in finally blocks.
 */
package webshell.app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.util.Base64;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.Callable;

import app.client.browser.util.NetworkState;
import stubs.notice.NoticeServer;
import veldevik.ffceafabeae.aabaffjeeaf.browser.JsBridge;

/** J10 page download, network dialog and download panel; J11 the JS bridge's data download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * A fresh folder is made before each test and deleted after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            // A delay of 0 stops the server at once and frees its port for the next test.
            server.stop(0);
        }
    }

    private static BrowserActivity start(boolean downloads) {
        // Static, so it is set before the activity is built; in pageDownload the second start()
        // also changes the value seen by the first activity.
        AppConfig.downloadEnabled = downloads;
        AppConfig.startPageUrl = "http://127.0.0.1/start";
        NetworkState.wifiAvailable = true; // never changed by the app
        return Robolectric.buildActivity(BrowserActivity.class).setup().get();
    }

    /** Idles the main looper until the condition holds (background threads are at work), at most 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline uses the wall clock, because the background threads do not follow the
        // looper's paused clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep gives background threads time to work; idling then runs whatever they
            // posted to the main thread.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private static android.webkit.WebView inner(BrowserActivity activity) {
        return (android.webkit.WebView) activity.webView.getView();
    }

    @Test
    public void pageDownload() throws Exception {
        BrowserActivity off = start(false);
        // Starts a download as the page would, with empty user agent, disposition and MIME type
        // and a content length of 1.
        shadowOf(inner(off)).getDownloadListener().onDownloadStart("http://127.0.0.1/a.bin", "", "", "", 1);
        // With downloads off, the listener only shows a toast and the page stays at the start URL.
        await(() -> "dcfaachdecr".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("http://127.0.0.1/start", off.webView.getUrl());

        BrowserActivity on = start(true);
        shadowOf(inner(on)).getDownloadListener().onDownloadStart("http://127.0.0.1/a.bin", "", "", "", 1);
        // the blob prefix is "": the page script (its hidden parts "" around the url, twice) is posted to the web view
        await(() -> "http://127.0.0.1/a.binhttp://127.0.0.1/a.bin".equals(on.webView.getUrl()));
        assertEquals("dgcbbbccedl", ShadowToast.getTextOfLatestToast());
        // This path works through the page script and a toast; the download panel stays hidden.
        assertEquals(View.GONE, on.downloadPanel.getVisibility());
    }

    @Test
    public void wifiDialogDownloadsInThePanel() throws Exception {
        byte[] data = new byte[300000];
        // A fixed seed gives the same 300000 bytes on every run.
        new Random(3).nextBytes(data);
        Files.write(folder.newFile("t3.bin").toPath(), data);
        // Port 0 lets the system pick a free port, which is read back on the next line.
        server = NoticeServer.start(folder.getRoot(), 0);
        int port = server.getAddress().getPort();
        BrowserActivity activity = start(true);

        // run() is called directly on the test thread, so the dialog exists as soon as it returns.
        new NetworkDialogRunnable(activity, activity, "http://127.0.0.1:" + port + "/t3.bin").run();
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        // The message ends with the file name taken from the URL path.
        assertEquals("djebdchbecf t3.bin", dialog.messageView.getText().toString());
        dialog.positiveButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.downloadPanel.getVisibility());

        // The file is saved under the same name in the app's external downloads directory.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "t3.bin");
        // The label shows the name and the full path once the download is done; until then await
        // keeps idling.
        await(() -> ("t3.bin\n" + file.getPath()).equals(activity.downloadInfoLabel.getText().toString()));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // Once the download is complete the pause button is disabled.
        assertFalse(activity.pauseDownloadBtn.isEnabled());

        // Cancel hides the panel again.
        activity.findViewById(R.id.mSingleDownloadCancelBtn).performClick();
        assertEquals(View.GONE, activity.downloadPanel.getVisibility());
    }

    private static JsBridge bridge(BrowserActivity activity) {
        // Takes the object the activity added as a JavaScript interface on the inner web view.
        return (JsBridge) shadowOf(inner(activity)).getJavascriptInterface("");
    }

    /**
     * "hello" as a base64 data URL, without line wrapping.
     */
    private static final String HELLO = "data:text/plain;base64," + Base64.encodeToString("hello".getBytes(), Base64.NO_WRAP);

    @Test
    public void dataDownload() throws Exception {
        File file = new File("t3-data.txt"); // the folder is hidden: relative to the working directory
        try {
            bridge(start(true)).down(HELLO, "t3-data.txt");
            // The bytes are checked right away with no idling, so down() writes the file on the
            // calling thread; only the toast arrives later.
            assertEquals("hello", new String(Files.readAllBytes(file.toPath())));
            await(() -> "File saved to t3-data.txt".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            file.delete();
        }
    }

    @Test
    public void dataDownloadKeepsToPlainFileNames() throws Exception {
        File inside = new File("t3-up.txt");
        File outside = new File("../t3-up.txt");
        try {
            JsBridge bridge = bridge(start(true));
            // A name climbing to the parent directory is not followed: nothing appears outside,
            // and the file is written under its last part in the working directory.
            bridge.down(HELLO, "../t3-up.txt");
            assertFalse(outside.exists());
            assertEquals("hello", new String(Files.readAllBytes(inside.toPath())));
            bridge.down(HELLO, "t3-noext");
            // A name without an extension is not written at all.
            assertFalse(new File("t3-noext").exists());
        } finally {
            // Deleted in finally so a failing assertion does not leave files in the working
            // directory.
            inside.delete();
            outside.delete();
            new File("t3-noext").delete();
        }
    }
}
