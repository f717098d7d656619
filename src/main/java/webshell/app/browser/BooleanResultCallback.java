package webshell.app.browser;

import app.client.browser.util.ResultCallback;
import app.client.browser.util.ToastUtil;

import strings.StringDecoder;

/**
 * Показывает toast, если результат равен false.
 */
class BooleanResultCallback implements ResultCallback {

    final BrowserActivity browserActivity;

    BooleanResultCallback(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void CallBack(Boolean result) {
        if (!result) {
            ToastUtil.showToast(browserActivity, StringDecoder.decode(""));
        }
    }
}
