package webshell.app.browser;

import android.view.View;

import com.soldavex.core.util.AppHelper;

import edfuf9cuf9u10b.edfuf9cuf9u10b_2;

class PermissionAgreeListener implements android.view.View.OnClickListener {
    final BrowserActivity browserActivity;

    PermissionAgreeListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View view) {

        browserActivity.lawFrame.setVisibility(View.GONE);

        AppHelper.setConfig(browserActivity, edfuf9cuf9u10b_2.edfùcùċ(""), edfuf9cuf9u10b_2.edfùcùċ(""));

        browserActivity.jumpWithPermission();

        browserActivity.givePermissionEx();
    }
}
