/*
 * Parses the JSON reply to a request made for a CountdownFetchTimer. When the result code is 1, it
 * sets the shared AppDialogs.verifyState flag and shows the returned message as a tip on the
 * timer's activity. Any other code leaves the flag as it was.
 */
package com.sdk.core.notice;

import com.soldavex.core.util.HttpResponse;
import com.soldavex.core.util.AppHelper;
import com.soldavex.core.util.ResponseCallback;

import text.EncodedStrings;

import org.json.JSONObject;

class TipsResponseCallback extends ResponseCallback {
    final CountdownFetchTimer timer;

    TipsResponseCallback(CountdownFetchTimer timer) {
        this.timer = timer;
    }

    @Override
    public Object onParseResponse(HttpResponse response) {
        String retString = "" + getRetString(response.inputStream);
        if (retString.contains("")) {
            try {
                JSONObject obj = new JSONObject(retString);
                // A missing key or a code that is not an integer throws, and the empty catch
                // ignores the reply without touching the flag.
                int res = Integer.parseInt(obj.get(EncodedStrings.decode("")).toString());
                String msg = obj.get(EncodedStrings.decode("")).toString();
                if (res == 1) {
                    // This is a static flag, so every reader of AppDialogs.verifyState sees it;
                    // nothing here sets it back to false.
                    AppDialogs.verifyState = true;
                    AppHelper.showTips(timer.activity, msg, true);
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
