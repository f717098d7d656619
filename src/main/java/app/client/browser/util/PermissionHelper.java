/*
 * Checks and requests runtime permissions, reporting through a ResultCallback whether everything
 * was already granted.
 */
package app.client.browser.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import strings.StringDecoder;

public class PermissionHelper {

    private static String[] permissions = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
    private static int i = 2;

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Context context, ResultCallback call, String... permissions) {
        if (context == null){
            return;
        }
        // Before API 23, permissions are granted at install time, so the callback gets true
        // without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean needPermission = false;
            // One missing permission is enough to request the whole array again.
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    needPermission = true;
                    break;
                }
            }
            if (needPermission) {
                // context must be an Activity here, or the cast throws. The request uses code 1
                // and the user's answer arrives later through the activity, so the callback's
                // false only means a request was started.
                ActivityCompat.requestPermissions((Activity) context, permissions, 1);
                if (call != null)
                    call.CallBack(false);
            } else {
                if (call != null)
                    call.CallBack(true);
            }

        } else {
            if (call != null)
                call.CallBack(true);
            return;
        }
    }
}
