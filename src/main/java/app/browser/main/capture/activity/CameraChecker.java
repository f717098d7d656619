package app.browser.main.capture.activity;

import android.hardware.Camera;

public class CameraChecker {
    public static boolean isCameraCanUse() {
        Camera camera;
        boolean canUse = true;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            canUse = false;
            camera = null;
        }
        if (canUse && camera != null) {
            camera.release();
        }
        return canUse;
    }
}
