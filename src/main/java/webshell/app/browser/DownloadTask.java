package webshell.app.browser;

/**
 * Проверяет ссылку загрузки в пуле потоков (isDownloadUrl делает сетевой запрос).
 */
class DownloadTask implements Runnable {
    final DownloadStartListener downloadStartListener;

    final String url;

    DownloadTask(DownloadStartListener downloadStartListener, String url) {
        this.downloadStartListener = downloadStartListener;
        this.url = url;
    }

    @Override
    public void run() {
        downloadStartListener.browserActivity.isDownloadUrl(downloadStartListener.browserActivity, url);
    }
}
