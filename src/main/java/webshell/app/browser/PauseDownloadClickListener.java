package webshell.app.browser;

import android.view.View;

import com.qw.download.manager.FileRequest;

/**
 * Кнопка «Пауза загрузки»: включает addDownloadBtn, выключает pauseDownloadBtn
 * и ставит текущую загрузку на паузу.
 */
class PauseDownloadClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    PauseDownloadClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.addDownloadBtn.setEnabled(true);
        browserActivity.pauseDownloadBtn.setEnabled(false);
        FileRequest.create(browserActivity.id).pauseDownload();
    }
}
