/*
 * Dialog button listener that grants a page's geolocation request: on click it answers the pending
 * permission callback for the stored origin with allow set to true and retain set to true, so the
 * grant is kept for later requests.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

class GeolocationAllowListener implements DialogInterface.OnClickListener {
    final BrowserChromeClient client;
    final GeolocationPermissionsCallback geoCallback;
    final String origin;

    GeolocationAllowListener(BrowserChromeClient client, GeolocationPermissionsCallback geoCallback, String origin) {
        this.client = client;
        this.geoCallback = geoCallback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        geoCallback.invoke(origin, true, true);
    }
}
