package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

/**
 * Deny button of the location prompt: the page is told no, and nothing is remembered.
 */
class EmptyClickListener implements DialogInterface.OnClickListener {

    final BrowserChromeClient client;
    final GeolocationPermissionsCallback geoCallback;
    final String origin;

    EmptyClickListener(BrowserChromeClient client, GeolocationPermissionsCallback geoCallback, String origin) {
        this.client = client;
        this.geoCallback = geoCallback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        geoCallback.invoke(origin, false, false);
    }
}
