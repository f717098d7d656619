/*
 * Reports network and Wi-Fi availability from two public static flags, both initially true; the
 * Context argument is not read.
 */
package app.client.browser.util;

import android.content.Context;

public class NetworkState {
    public static boolean wifiAvailable = true;
    public static boolean networkAvailable = true;

    public static boolean isWifiAvailable(Context context){
        return wifiAvailable;
    }

    public static boolean isNetworkAvailable(Context context) {
        return networkAvailable;
    }
}
