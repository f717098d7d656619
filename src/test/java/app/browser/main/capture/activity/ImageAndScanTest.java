package app.browser.main.capture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView.HitTestResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import com.sdk.core.notice.ServerDialogsTest;

import webshell.app.browser.AppConfig;
import webshell.app.browser.BrowserActivity;
import webshell.app.browser.DownloadTest;
import webshell.app.browser.R;

/** J12 the image menu of a long-pressed page image, J13 the QR scan from the address bar's icon. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImageAndScanTest.Gallery.class)
public class ImageAndScanTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The gallery's insert, which the host's graphics can't decode from a file; the app ignores its answer. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            return null;
        }
    }

    @After
    public void tearDown() throws Exception {
        AppConfig.flagJ = false;
        ServerDialogsTest.forgetFileProviderRoots();
    }

    private static BrowserActivity browser() {
        AppConfig.flagJ = true;
        AppConfig.clipboardLocked = false;
        AppConfig.adsEnabled = false;
        return Robolectric.buildActivity(BrowserActivity.class).setup().get();
    }

    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** The web view's long-press as the app set it, on a page element of the given type and source. */
    private static boolean longPress(BrowserActivity activity, int type, String src) {
        android.webkit.WebView inner = (android.webkit.WebView) activity.chromeHelper.webView.getView();
        shadowOf(inner).setHitTestResult(ShadowWebView.createHitTestResult(type, src));
        return shadowOf(inner).getOnLongClickListener().onLongClick(inner);
    }

    private static String dataUri(Bitmap bitmap) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void imageMenuSavesDataUriImage() throws Exception {
        BrowserActivity activity = browser();
        assertTrue(longPress(activity, HitTestResult.IMAGE_TYPE, dataUri(qr("image"))));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, shadowOf(menu).getItems().length); // save, send, timeline (texts hidden: ""), cancel
        shadowOf(menu).clickOnItem(0);
        assertFalse(menu.isShowing());
        File gallery = Environment.getExternalStorageDirectory(); // the gallery folder's name is hidden
        DownloadTest.await(() -> ShadowToast.shownToastCount() > 0);
        File[] saved = gallery.listFiles();
        assertEquals(1, saved.length);
        assertEquals(200, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    /** The next activity that the app started by name, past the permission requests; null if none. */
    private static Intent nextNamedStart(Activity activity) {
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        return started;
    }

    @Test
    public void imageMenuSharesOnlySavedImage() throws Exception {
        ServerDialogsTest.forgetFileProviderRoots();
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        BrowserActivity activity = browser();
        int broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents().size();
        longPress(activity, HitTestResult.IMAGE_TYPE, "data:image/png;base64,AA=="); // no image in it
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // send
        DownloadTest.await(() -> ShadowToast.shownToastCount() == 1);
        Thread.sleep(200);
        assertNull(nextNamedStart(activity));
        assertEquals(broadcasts, shadowOf(activity.getApplication()).getBroadcastIntents().size());

        longPress(activity, HitTestResult.IMAGE_TYPE, dataUri(qr("image")));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent[] share = new Intent[1];
        DownloadTest.await(() -> (share[0] = nextNamedStart(activity)) != null);
        assertTrue((share[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        shadowOf(activity.getApplication()).checkActivities(true); // the share target is not installed
        longPress(activity, HitTestResult.IMAGE_TYPE, dataUri(qr("image")));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // timeline
        DownloadTest.await(() -> ShadowToast.shownToastCount() == 4); // saved, then the error
    }

    @Test
    public void imageMenuOnlyOnImagesWithFlagJ() {
        BrowserActivity activity = browser();
        assertFalse(longPress(activity, HitTestResult.SRC_ANCHOR_TYPE, "http://127.0.0.1/"));
        AppConfig.flagJ = false;
        assertTrue(longPress(activity, HitTestResult.SRC_IMAGE_ANCHOR_TYPE, "data:image/png;base64,AA=="));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppConfig.flagJ = true;
        assertTrue(longPress(activity, HitTestResult.SRC_IMAGE_ANCHOR_TYPE, "data:image/png;base64,AA=="));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // cancel
        ShadowLooper.idleMainLooper();
        assertEquals(0, Environment.getExternalStorageDirectory().listFiles().length);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private static CaptureActivity scanScreen(BrowserActivity activity) {
        activity.findViewById(R.id.QR_code_icon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = nextNamedStart(activity); // the camera permission request comes first
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
    }

    private static ViewGroup bar(CaptureActivity capture) { // close, flash, album
        return (ViewGroup) ((ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /** Picks the bitmap (as a PNG file) from the album. */
    private void pick(CaptureActivity capture, Bitmap bitmap) throws Exception {
        bar(capture).getChildAt(2).performClick();
        Intent chooser = shadowOf(capture).getNextStartedActivity();
        File image = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(capture).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void qrScanLoadsTheCodedUrl() throws Exception {
        BrowserActivity activity = browser();
        CaptureActivity capture = scanScreen(activity);
        pick(capture, qr("http://127.0.0.1/scanned"));
        DownloadTest.await(capture::isFinishing);
        assertEquals("http://127.0.0.1/scanned", activity.chromeHelper.webView.getUrl());
    }

    @Test
    public void scanScreenWithoutCodeFlashAndClose() throws Exception {
        CaptureActivity capture = scanScreen(browser());
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pick(capture, blank);
        DownloadTest.await(() -> "No QR code found in the image".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(capture.isFinishing());

        CameraManager cameras = (CameraManager) capture.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        bar(capture).getChildAt(1).performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(bar(capture).getChildAt(1).isSelected());
        bar(capture).getChildAt(1).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        bar(capture).getChildAt(0).performClick();
        assertTrue(capture.isFinishing());
    }
}
