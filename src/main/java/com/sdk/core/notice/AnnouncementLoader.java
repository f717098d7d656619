package com.sdk.core.notice;

import android.app.Activity;

import com.sdk.core.common.HttpRequester;
import com.soldavex.core.util.AppHelper;

import text.EncodedStrings;

public class AnnouncementLoader {
    public static void show(Activity activity, String announcementKey) {
        HttpRequester.get(EncodedStrings.decode("") + announcementKey + AppHelper.getParas(activity, announcementKey), new AnnouncementResponseHandler(activity));
    }
}
