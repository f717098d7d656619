package webshell.app.browser;

import com.tencent.smtt.sdk.DownloadListener;

import app.client.browser.util.ThreadPoolHolder;

class DownloadStartListener implements DownloadListener {
    final BrowserActivity browserActivity;

    DownloadStartListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        //直接下载
        ThreadPoolHolder.getThreadProxyPool().execute(new DownloadTask(this, str));
    }
}
