package webshell.app.browser;

import android.text.TextUtils;
import android.text.format.Formatter;

import com.qw.download.entities.DownloadFile;
import com.qw.download.manager.DownloadWatcher;

/**
 * Показывает ход текущей загрузки в панели загрузки; по окончании
 * выключает «Пауза» и «Скачать» и показывает путь к файлу.
 */
class DownloadObserver extends DownloadWatcher {
    final BrowserActivity browserActivity;

    DownloadObserver(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    protected void onChanged(DownloadFile file) {
        if (!TextUtils.equals(browserActivity.id, file.getId())) {
            return;
        }
        if (file.isDone()) {
            browserActivity.addDownloadBtn.setEnabled(false);
            browserActivity.pauseDownloadBtn.setEnabled(false);
            browserActivity.downloadInfoLabel.setText(file.getName() + "\n" + file.getPath());
        } else {
            browserActivity.downloadInfoLabel.setText(file.getName() + "  "
                    + Formatter.formatFileSize(browserActivity, file.getCurrentLength()) + " / "
                    + Formatter.formatFileSize(browserActivity, file.getContentLength()));
        }
    }
}
