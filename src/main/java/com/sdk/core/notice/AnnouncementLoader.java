/*
 * Requests an announcement over HTTP GET, building the address from a decoded prefix, the key and
 * AppHelper parameters, and passes the reply to AnnouncementResponseHandler.
 */
package com.sdk.core.notice;

import android.app.Activity;

import com.app.core.common.HttpUtils;
import com.soldavex.core.util.AppHelper;

import text.EncodedStrings;

public class AnnouncementLoader {
    public static void show(Activity activity, String announcementKey) {
        HttpUtils.get(EncodedStrings.decode("") + announcementKey + AppHelper.getParas(activity, announcementKey), new AnnouncementResponseHandler(activity));
    }
}
