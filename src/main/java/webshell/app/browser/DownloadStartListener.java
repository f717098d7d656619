package webshell.app.browser;

import com.tencent.smtt.sdk.DownloadListener;

import app.client.browser.util.ThreadPoolHolder;

class DownloadStartListener implements DownloadListener {
    final BrowserActivity browserActivity;

    DownloadStartListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        //直接下载
        ThreadPoolHolder.getThreadProxyPool().execute(new DownloadTask(this, url));
    }
}
