package veldevik.ffceafabeae.aabaffjeeaf.browser;

import webshell.app.browser.R;
import app.client.browser.util.BrowserUtils;

class DimenInitRunnable implements Runnable {
    final SlidingPanel panel;

    DimenInitRunnable(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.dragOffset = panel.getContext().getResources().getDimensionPixelSize(R.dimen.panel_drag_offset);
        // Screen height left below the status bar, minus the space the panel reserves
        panel.maxOffset = BrowserUtils.screenHeight - BrowserUtils.statusBarHeight - panel.getContext().getResources().getDimensionPixelSize(R.dimen.panel_reserved_height);
    }
}
