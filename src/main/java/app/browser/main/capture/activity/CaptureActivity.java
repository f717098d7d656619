/*
 * Shows a black full-screen scanner page with a top bar of three image buttons: close, torch and
 * pick-from-gallery. It also prepares a quiet notification beep. When a gallery image comes back,
 * onActivityResult copies it to a cache file, stores the path in imagePath and starts a worker
 * thread running DecodeRunnable; scanningImage turns such a file into a zxing Result. Outcomes
 * reach the main thread through messageHandler, which plays mediaPlayer when it exists. flashOn
 * holds the wanted torch state, light() applies it, and onDestroy turns the torch off and releases
 * the player.
 */
package app.browser.main.capture.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Экран сканера QR-кода: закрыть, вспышка, выбор изображения из альбома.
 * Код из изображения распознаётся zxing (DecodeRunnable); текст уходит
 * в BrowserActivity событием secondaryCode и открывается там.
 */
public class CaptureActivity extends Activity {

    /**
     * Path of the cached copy of the last picked image; set only after the copy succeeds and just
     * before the decode thread starts.
     */
    String imagePath;
    /**
     * Wanted torch state; light() applies it and forces it back to false when the camera service
     * call fails.
     */
    boolean flashOn;
    /**
     * Null when the notification sound could not be prepared or after onDestroy; ScanResultHandler
     * checks for null before playing.
     */
    MediaPlayer mediaPlayer;
    private ImageButton flashButton;

    /**
     * ScanResultHandler binds to the main looper, so what 101 and 102 trigger (finish, toast) runs
     * on the UI thread even when sent from the decode thread.
     */
    final Handler messageHandler = new ScanResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        ImageButton closeButton = new ImageButton(this);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(new CloseClickListener(this));
        bar.addView(closeButton);
        flashButton = new ImageButton(this);
        flashButton.setImageResource(android.R.drawable.ic_menu_camera);
        flashButton.setOnClickListener(new FlashToggleClickListener(this));
        bar.addView(flashButton);
        ImageButton albumButton = new ImageButton(this);
        albumButton.setImageResource(android.R.drawable.ic_menu_gallery);
        albumButton.setOnClickListener(new PickImageClickListener(this));
        bar.addView(albumButton);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // Prepared up front so a found code can beep at once without a blocking prepare on the UI
        // thread.
        initBeepSound();
    }

    private void initBeepSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new ReplayOnCompletionListener(this));
        // Any failure in setting the source or preparing releases the player and leaves
        // mediaPlayer null, so scanning still works, only silently.
        try {
            mediaPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mediaPlayer.setVolume(0.1f, 0.1f);
            mediaPlayer.prepare();
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Включает или выключает фонарик по flashOn.
     */
    void light() {
        // The button shows the state before the torch call and is unselected again in the catch if
        // the call fails.
        flashButton.setSelected(flashOn);
        try {
            CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            String[] ids = cameraManager.getCameraIdList();
            // Only the first camera id is used; with no cameras nothing is switched and flashOn
            // keeps its value.
            if (ids.length > 0) {
                cameraManager.setTorchMode(ids[0], flashOn);
            }
        } catch (Exception e) {
            flashOn = false;
            flashButton.setSelected(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK and a returned Uri is handled; a cancelled pick or
        // empty result is ignored.
        if (requestCode != 100 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // копия выбранного изображения: scanningImage читает файл по пути
        File file = new File(getCacheDir(), "qr_image");
        // A fixed file name, so each pick overwrites the previous copy; try-with-resources closes
        // both streams even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (Exception e) {
            // A failed copy is reported like a missing code, through the same 102 toast.
            messageHandler.sendEmptyMessage(102);
            return;
        }
        imagePath = file.getPath();
        // Decoding a large image is slow, so it runs off the main thread.
        new Thread(new DecodeRunnable(this)).start();
    }

    /**
     * Распознаёт QR-код на изображении по пути path; null, если кода нет.
     */
    Result scanningImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. The sample is the longer side divided by 1024,
        // floored at 1: 3000x2000 gives 2, about 1500x1000; anything under 2048 gives 1.
        // BitmapFactory rounds the sample down to a power of two, so 4096 gives 4 but 3500 gives
        // 3, which acts as 2.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = Math.max(options.outWidth, options.outHeight) / 1024;
        options.inSampleSize = Math.max(sampleSize, 1);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file is not a decodable image.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, the form RGBLuminanceSource reads.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // UTF-8 for the code's text bytes; TRY_HARDER spends more time searching, which suits a
        // single still image.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Setting flashOn to false first makes light() switch the torch off before the screen
        // goes.
        if (flashOn) {
            flashOn = false;
            light();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
