/*
 * Animation listener that puts each animated integer into the container's progress bar and copies
 * it into the progress field, so the field tracks what the bar shows.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final BrowserContainer webViewHelper;

    ProgressAnimatorListener(BrowserContainer webViewHelper) {
        this.webViewHelper = webViewHelper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int newValue = (Integer) animation.getAnimatedValue();
        webViewHelper.progressBar.setProgress(newValue);
        webViewHelper.progress = newValue;
    }
}
