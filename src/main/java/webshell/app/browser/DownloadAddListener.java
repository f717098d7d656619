package webshell.app.browser;

import android.os.Environment;
import android.view.View;

import com.qw.download.manager.FileRequest;

import app.client.browser.util.BrowserUtils;

/**
 * Кнопка «Скачать» панели загрузки (down() нажимает её сразу): запускает
 * или продолжает загрузку url в папку загрузок приложения.
 */
class DownloadAddListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    final String url;

    DownloadAddListener(BrowserActivity browserActivity, String url) {
        this.browserActivity = browserActivity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        browserActivity.addDownloadBtn.setEnabled(false);
        browserActivity.pauseDownloadBtn.setEnabled(true);
        String name = BrowserUtils.getLocalName(url);
        browserActivity.id = url;
        FileRequest.create(browserActivity.id)
                .setName(name)
                .setUrl(url)
                .setDir(browserActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath())
                .addDownload();
    }
}
