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
    final BrowserActivity browserActivity;

    FileChooserChromeClient(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType, String capture) {
        browserActivity.uploadCallback = uploadMessage;
        browserActivity.openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        browserActivity.uploadCallback = uploadMsg;
        browserActivity.openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        browserActivity.uploadCallback = valueCallback;
        browserActivity.openFileChooseProcess();
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        browserActivity.fileCallbackArray = filePathCallback;
        browserActivity.openFileChooseProcess();
        return true;
    }
}
