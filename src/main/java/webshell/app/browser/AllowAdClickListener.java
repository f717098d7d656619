package webshell.app.browser;

import android.view.View;

class AllowAdClickListener implements android.view.View.OnClickListener {
    final BrowserActivity browserActivity;
    final boolean allowAd;

    AllowAdClickListener(BrowserActivity browserActivity,  boolean allowAd) {
        this.browserActivity = browserActivity;
        this.allowAd = allowAd;
    }

    @Override
    public void onClick(View view) {
        if ((AppConfig.privacyConsentRequired && allowAd) || !AppConfig.privacyConsentRequired) {
            browserActivity.lawFrame.setVisibility(View.GONE);
            browserActivity.jumpWithPermission();
        }
    }
}
