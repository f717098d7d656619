/*
 * Parses an announcement reply as JSON and, when the announcement is switched on and not expired,
 * posts a dialog to the UI thread. All the work happens in onParseResponse. onResponse and
 * onFailure are empty, so a failed request shows nothing. Every field read must be present,
 * because JSONObject.get throws on a missing key and the empty catch then drops the whole
 * announcement.
 */
package com.sdk.core.notice;

import android.app.Activity;

import com.soldavex.core.util.HttpResponse;
import com.soldavex.core.util.AppHelper;
import com.soldavex.core.util.ResponseCallback;

import text.EncodedStrings;

import java.util.Date;

import org.json.JSONObject;

class AnnouncementResponseHandler extends ResponseCallback {
    final Activity activity;
    AnnouncementResponseHandler(Activity activity) {
        this.activity = activity;
    }
    @Override
    public Object onParseResponse(HttpResponse r) {
        String retString = "" + getRetString(r.inputStream);
        if (retString.contains("")) {
            try {
                JSONObject obj = new JSONObject(retString);
                String infoKey = obj.get("").toString();
                String title = obj.get(EncodedStrings.decode("")).toString();
                String url = obj.get("Url").toString();
                boolean isOnlyOne = "0".equals(obj.get(EncodedStrings.decode("")).toString().toLowerCase());
                // new Date(String) throws on text it cannot parse, and the catch then discards the
                // announcement.
                Date expiry = new Date(obj.get(EncodedStrings.decode("")).toString());
                boolean isShow = "1".equals(obj.get(EncodedStrings.decode("")).toString().toLowerCase());
                boolean recordShown = "0".equals(obj.get(EncodedStrings.decode("")).toString().toLowerCase());
                boolean isShowClose = "0".equals(obj.get(EncodedStrings.decode("")).toString().toLowerCase());
                if (isShow && expiry.getTime() >= new Date().getTime()) {
                    // The key joins today's date with the item key, so the once-only check starts
                    // over each day.
                    String configKey = EncodedStrings.decode("") + AppHelper.getTodayDate()+"_"+infoKey;
                    // skip when today's stored flag for this item already matches
                    if (!isOnlyOne || !EncodedStrings.decode("").equals(AppHelper.getConfig(activity, configKey, EncodedStrings.decode("")).toLowerCase())) {
                        // Views may only be touched on the UI thread, so the dialog is posted
                        // there instead of being built here.
                        activity.runOnUiThread(new AnnouncementDialogRunnable(this, isShowClose, url, title, recordShown, configKey));
                    }
                }
                return null;
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public void onResponse(Object obj) {
    }

    @Override
    public void onFailure(int code, String retMsg) {
    }
}
