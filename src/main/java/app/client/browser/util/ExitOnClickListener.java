/*
 * Dialog click handler that terminates the process with System.exit(0) as soon as its button is
 * pressed, whatever the which value.
 */
package app.client.browser.util;

import android.content.DialogInterface;

class ExitOnClickListener implements  DialogInterface.OnClickListener{

    private final NoticeDialogListener noticeDialogListener;

    ExitOnClickListener(NoticeDialogListener noticeDialogListener) {
        this.noticeDialogListener = noticeDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
