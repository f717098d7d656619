/*
 * Checks a list of runtime permissions and requests them only when the check fails.
 */
package app.client.browser.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import edfuf9cuf9u10b.HiddenStrings;

public class PermissionUtils {

    /**
     * Returns true only when at least one non-empty name was checked and every checked name is
     * granted. Null or empty names are skipped, and a null context or an empty array gives false.
     */
    public static boolean isHasPermisssions(Context context, String[] permisssions) {
        boolean hasPermisssion = false;
        // Every listed permission has to be granted, not only the last one
        boolean allGranted = true;
        if (context != null && permisssions != null && permisssions.length > 0) {
            for (String permisssion : permisssions) {
                if (permisssion == null || permisssion.equals("")) {
                    continue;
                }
                hasPermisssion = context.checkSelfPermission(permisssion) == PackageManager.PERMISSION_GRANTED;
                Log.i(HiddenStrings.decode(""), permisssion + ":" + hasPermisssion);
                allGranted &= hasPermisssion;
            }
        }
        return hasPermisssion && allGranted;
    }

    public static void requestPermisssions(Context context, String[] permisssions, int requestCode) {
        // The context must be an Activity, because the request is made through a cast.
        if (context != null && permisssions != null && permisssions != null && permisssions.length > 0) {
            if (!isHasPermisssions(context, permisssions)) {
                ((Activity) context).requestPermissions(permisssions, requestCode);
            }
        }
    }
}
