/*
 * Timer task that, when its timer fires, calls UpdateChecker.show with the activity and key stored
 * at construction.
 */
package com.sdk.core.notice;

import android.app.Activity;

import java.util.TimerTask;

class DelayedAnnouncementTask extends TimerTask {
    final Activity activity ;
    final String key ;
    DelayedAnnouncementTask(Activity activity, String key) {
        this.activity = activity ;
        this.key = key ;
    }
    @Override
    public void run() {
        UpdateChecker.show(activity, key);
    }
}
