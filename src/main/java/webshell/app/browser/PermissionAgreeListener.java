package webshell.app.browser;

import android.view.View;

import com.soldavex.core.util.AppHelper;

import edfuf9cuf9u10b.HiddenStrings;

class PermissionAgreeListener implements android.view.View.OnClickListener {
    final BrowserActivity browserActivity;

    PermissionAgreeListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View view) {

        browserActivity.lawFrame.setVisibility(View.GONE);

        AppHelper.setConfig(browserActivity, HiddenStrings.decode(""), HiddenStrings.decode(""));

        browserActivity.jumpWithPermission();

        browserActivity.givePermissionEx();
    }
}
