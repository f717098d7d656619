package webshell.app.browser;

/**
 * Выполняет в webView скрипт, который передаёт blob-файл в JsBridge.
 */
class BlobDownloadTask implements Runnable {
    final BrowserActivity browserActivity;

    final String command;

    BlobDownloadTask(BrowserActivity browserActivity, String command) {
        this.browserActivity = browserActivity;
        this.command = command;
    }

    @Override
    public void run() {
        browserActivity.webView.loadUrl(command);
    }
}
