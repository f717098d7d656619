/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored parent is
 * never read here.
 */
package com.sdk.core.notice;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    final AnnouncementDialogRunnable parent;

    DismissOnClickListener(AnnouncementDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
