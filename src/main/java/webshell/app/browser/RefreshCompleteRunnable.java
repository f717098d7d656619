package webshell.app.browser;

/**
 * Вызывает refreshComplete() у refreshLayout контейнера RefreshContainer.
 */
class RefreshCompleteRunnable implements Runnable {
    final RefreshContainer refreshContainer;

    RefreshCompleteRunnable(RefreshContainer refreshContainer) {
        this.refreshContainer = refreshContainer;
    }

    @Override
    public void run() {
        refreshContainer.refreshLayout.refreshComplete();
    }
}
