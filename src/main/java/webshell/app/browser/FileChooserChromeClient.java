package webshell.app.browser;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Обрабатывает выбор файла для загрузки через три вариации
 * openFileChooser и onShowFileChooser.
 */
class FileChooserChromeClient extends WebChromeClient {
    final BrowserActivity webFragment;

    FileChooserChromeClient(BrowserActivity webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType, String capture) {
        webFragment.uploadCallback = uploadMessage;
        webFragment.openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        webFragment.uploadCallback = uploadMsg;
        webFragment.openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        webFragment.uploadCallback = valueCallback;
        webFragment.openFileChooseProcess();
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        webFragment.fileCallbackArray = filePathCallback;
        webFragment.openFileChooseProcess();
        return true;
    }
}
