package webshell.app.browser;

import android.os.CountDownTimer;

/**
 * Запускается при входе видео в полноэкранный режим. Смена ориентации
 * (onConfigurationChanged) может вернуть строку состояния и панели;
 * когда поворот завершён, снова скрывает их, если видео всё ещё на весь экран.
 */
class VerticalCheckTimer extends CountDownTimer {
    final BrowserActivity browserActivity;

    VerticalCheckTimer(BrowserActivity browserActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = browserActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (browserActivity.chromeHelper.inCustomView()) {
            browserActivity.showFullScreen(true);
        }
    }
}
