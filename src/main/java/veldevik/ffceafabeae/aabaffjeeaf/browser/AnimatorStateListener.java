package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the progress bar when its animation has reached the end of the page load.
 */
class AnimatorStateListener extends AnimatorListenerAdapter {

    final BrowserContainer webViewHelper;

    AnimatorStateListener(BrowserContainer webViewHelper) {
        this.webViewHelper = webViewHelper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation ends too; only a finished page load hides the bar
        if (webViewHelper.progress >= 100) {
            webViewHelper.progressBar.setVisibility(View.GONE);
        }
    }
}
