package webshell.app.browser;

import android.view.View;

import com.qw.download.manager.FileRequest;

/**
 * Кнопка «Отмена скачивания»: включает addDownloadBtn, выключает pauseDownloadBtn,
 * отменяет текущую загрузку и скрывает панель загрузки.
 */
class CancelDownloadClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    CancelDownloadClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.addDownloadBtn.setEnabled(true);
        browserActivity.pauseDownloadBtn.setEnabled(false);
        FileRequest.create(browserActivity.id).cancelDownload();
        browserActivity.downloadPanel.setVisibility(View.GONE);
    }
}
