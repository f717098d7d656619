/*
 * Pull-to-refresh handler for the browser. A pull is allowed only when the web view exists and is
 * scrolled to its top. Starting a refresh reloads the page and schedules RefreshCompleteRunnable
 * to close the header.
 */
package webshell.app.browser;

import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Потянуть для обновления: доступно, когда страница прокручена к началу;
 * перезагружает webView и закрывает шапку через RefreshCompleteRunnable.
 */
class RefreshContainer implements PtrHandler {
    final BrowserActivity browserActivity;

    final PtrClassicFrameLayout refreshLayout;

    RefreshContainer(BrowserActivity browserActivity, PtrClassicFrameLayout refreshLayout) {
        this.browserActivity = browserActivity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A nonzero scroll offset means the gesture should scroll the page rather than refresh it.
        return browserActivity.webView != null && browserActivity.webView.getWebScrollY() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (browserActivity.webView != null) {
            browserActivity.webView.reload();
        }
        // The header closes after a fixed 1500 ms, not when the page finishes loading. It is
        // scheduled even when webView is null.
        frame.postDelayed(new RefreshCompleteRunnable(this), 1500);
    }
}
