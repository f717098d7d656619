/*
 * Static helpers for runtime permissions, saving and sharing images, decoding bitmaps and showing
 * toasts. saveToSystemGallery writes a bitmap as a JPEG to external storage, adds it to the
 * gallery and broadcasts its uri. Depending on mode, it then starts one of two share intents.
 * Bitmaps can come from Base64 text or from an HTTP download. Every toast goes through showToast,
 * which casts its Context to Activity and posts to the UI thread, so Context arguments here must
 * be Activities.
 */
package app.client.browser.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.WebView;

import edfuf9cuf9u10b.HiddenStrings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MediaUtils {
    /**
     * Same as the two-argument form, with the extra permissions included.
     */
    public static void givePermission(Activity activity) {
        givePermission(activity, true);
    }

    /**
     * Runs only on API levels above Lollipop. It checks a default permission, a required
     * permission and four extra ones. When extras are not wanted, each extra slot falls back to
     * the default permission, so that permission is checked and requested more than once. If any
     * check fails, all six entries are requested together with request code 1, and the answer
     * arrives through the activity's permission result callback.
     */
    public static void givePermission(Activity activity, boolean withExtraPermissions) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            String defaultPermission = HiddenStrings.decode("");
            int permissionCheck = ActivityCompat.checkSelfPermission(activity,
                    defaultPermission);
            String firstExtraPermission = HiddenStrings.decode("")
                    , secondExtraPermission = HiddenStrings.decode("")
                    , thirdExtraPermission = HiddenStrings.decode("")
                    , fourthExtraPermission = HiddenStrings.decode("")
                    , requiredPermission = HiddenStrings.decode("");
            if (permissionCheck != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(activity, requiredPermission)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, withExtraPermissions ? fourthExtraPermission :
                    defaultPermission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity,
                    withExtraPermissions ? thirdExtraPermission : defaultPermission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity,
                    withExtraPermissions ? firstExtraPermission : defaultPermission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity,
                    withExtraPermissions ? secondExtraPermission : defaultPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(
                                activity,
                                new String[]{
                                        withExtraPermissions ? fourthExtraPermission :
                                                defaultPermission,
                                        withExtraPermissions ? thirdExtraPermission :
                                                defaultPermission,
                                        defaultPermission,
                                        requiredPermission,
                                        withExtraPermissions ? secondExtraPermission :
                                                defaultPermission,
                                        withExtraPermissions ? firstExtraPermission : defaultPermission,
                                },
                                1);
            }
        }
    }

    /**
     * Despite its name, this saves nothing at once: it installs a long-click listener on the web
     * view, which handles the press later.
     */
    public static void saveBitmap(Activity activity, final WebView webView) {
        // From Long Press set onLongClickListener
        webView.setOnLongClickListener(new ImageLongClickListener(activity, webView));
    }

    /**
     * Runs ImageSaver on a new thread so the work stays off the calling thread; mode is passed on
     * unchanged.
     */
    public static void saveBitmap(Activity activity, String imgURL, final int mode) {
        new Thread(new ImageSaver(imgURL, activity, mode)).start();
    }

    /**
     * Mode 0 only saves, mode 1 also calls shareToFriend, and mode 2 calls shareToTimeLine. Any
     * other value saves and registers the file with no toast and no share.
     */
    public static void saveToSystemGallery(Context context, Bitmap bitmap, final int mode) {
        String errorMessage= HiddenStrings.decode("");
        // First save to SDcard directory
        File galleryDir = new File(Environment.getExternalStorageDirectory(),
                HiddenStrings.decode(""));
        // If the folder cannot be created, writing the file below throws and the error toast is
        // shown.
        if (!galleryDir.exists()) {
            galleryDir.mkdir();
        }

        // Millisecond timestamps keep successive saves from overwriting each other unless two land
        // in the same millisecond.
        String photoName = System.currentTimeMillis() + HiddenStrings.decode("");
        File photo = new File(galleryDir, photoName);
        try {
            if (!photo.exists()) {
                photo.createNewFile();
            }
            // try-with-resources closes the stream even if compress throws; quality 100 is the
            // highest JPEG setting.
            try (FileOutputStream outStream = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
            }
            if (mode == 0) {
                showToast((Activity) context, HiddenStrings.decode(""));
            }
            if (mode == 1) {
                showToast((Activity) context, HiddenStrings.decode(""));
            }
            if (mode == 2) {
                showToast((Activity) context, HiddenStrings.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write returns here, so nothing is inserted into the gallery, broadcast or
            // shared.
            showToast((Activity) context, errorMessage);
            return;
        }

        // Then insert into the system gallery
        try {
            // A missing file only shows a toast here; execution still continues to the broadcast
            // and the share step.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    photo.getAbsolutePath(), photoName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast((Activity) context, errorMessage);
        }

        Uri uri = Uri.fromFile(photo);
        // Broadcasts an intent carrying the saved file's uri so other components can pick up the
        // new file.
        Intent mediaScanIntent = new Intent(HiddenStrings.decode(""), uri);
        context.sendBroadcast(mediaScanIntent);
        // If no installed app handles the share intent, the error toast is shown instead of the
        // exception propagating.
        try {
            if (mode == 1) {
                shareToFriend(context, photo);
            }
            if (mode == 2) {
                shareToTimeLine(context, photo);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showToast((Activity) context, errorMessage);
        }
    }

    /**
     * Targets an explicit component and passes the file as a FileProvider content uri whose
     * authority is the package name plus a suffix. That authority must match a provider declared
     * in the manifest, or getUriForFile throws. The read-grant flag lets the receiving app open
     * the uri.
     */
    private static void shareToTimeLine(Context context, File imgFile) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(HiddenStrings.decode(""),
                HiddenStrings.decode(""));
        intent.setComponent(comp);
        intent.setAction(HiddenStrings.decode(""));
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + HiddenStrings.decode(""), imgFile);
        intent.putExtra(HiddenStrings.decode(""), uri);
        intent.setType(HiddenStrings.decode(""));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Works like shareToTimeLine, but sets the type before the uri and adds one extra string.
     */
    private static void shareToFriend(Context context, File imgFile) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(HiddenStrings.decode(""),
                HiddenStrings.decode(""));
        intent.setComponent(comp);
        intent.setAction(HiddenStrings.decode(""));
        intent.setType(HiddenStrings.decode(""));
        intent.putExtra(HiddenStrings.decode(""), HiddenStrings.decode(""));
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + HiddenStrings.decode(""), imgFile);
        intent.putExtra(HiddenStrings.decode(""), uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Returns null when the text is not valid Base64 (decode throws) or when the bytes are not a
     * decodable image.
     */
    public static Bitmap Base64ToBitmap(String base64String) {
        Bitmap bitmap = null;
        try {
            byte[] decode = Base64.decode(base64String, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Downloads src with GET and a 2000 ms read timeout, reads it into memory in 8192-byte chunks
     * and decodes the bytes. Any status other than 200 returns null without a toast. An exception
     * shows the error toast and also returns null. The finally block closes both streams on every
     * path.
     */
    public static Bitmap getBitmap(Context context, String src) {
        String errorMessage= HiddenStrings.decode("");
        InputStream in = null;
        ByteArrayOutputStream baos = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(2000);
            connection.connect();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Get an InputStream object through the HttpURLConnection object
                in = connection.getInputStream();
                baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    baos.write(buffer, 0, count);
                }
                byte[] data = baos.toByteArray();
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast((Activity) context, errorMessage);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    showToast((Activity) context, errorMessage);
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    showToast((Activity) context, errorMessage);
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Posting through runOnUiThread lets callers on background threads show toasts.
     */
    public static void showToast(Activity activity, String message) {
        activity.runOnUiThread(new ToastRunnable(activity, message));
    }
}
