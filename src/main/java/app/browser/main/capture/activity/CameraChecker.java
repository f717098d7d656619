package app.browser.main.capture.activity;

import android.hardware.Camera;

public class CameraChecker {
    public static boolean isCameraCanUse() {
        Camera camera;
        boolean z = true;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            z = false;
            camera = null;
        }
        if (z && camera != null) {
            camera.release();
        }
        return z;
    }
}
