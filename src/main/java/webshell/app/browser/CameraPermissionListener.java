package webshell.app.browser;

import android.content.DialogInterface;

import app.client.browser.util.AdManager;
import app.client.browser.util.PermissionHelper;

import strings.StringDecoder;

class CameraPermissionListener implements DialogInterface.OnClickListener {
    final QrClickListener permissionDialog;

    CameraPermissionListener(QrClickListener permissionDialog) {
        this.permissionDialog = permissionDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager.addRandomAd(true, permissionDialog.browserActivity.activity);
        if (!PermissionHelper.hasPermission(permissionDialog.browserActivity, StringDecoder.decode(""))) {
            permissionDialog.browserActivity.requestPermissions();
        }
        permissionDialog.browserActivity.openCamera();
    }
}
