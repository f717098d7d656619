package com.sdk.core.notice;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    final AnnouncementRunnable parent;

    DismissOnClickListener(AnnouncementRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
