package webshell.app.browser;

import android.content.DialogInterface;

import app.client.browser.util.AdManager;
import webshell.app.browser.util.PermissionHelper;

import strings.StringDecoder;

class CameraPermissionListener implements DialogInterface.OnClickListener {
    final PermissionDialog permissionDialog;

    CameraPermissionListener(PermissionDialog permissionDialog) {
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
