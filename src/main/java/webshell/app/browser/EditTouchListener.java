package webshell.app.browser;

import android.view.MotionEvent;
import android.view.View;

/**
 * Пропускает касание дальше (false): поле ввода обрабатывает его само.
 */
class EditTouchListener implements View.OnTouchListener {
    final BrowserActivity browserActivity;

    EditTouchListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
