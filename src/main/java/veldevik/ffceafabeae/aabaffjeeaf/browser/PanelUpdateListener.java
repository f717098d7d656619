/*
 * Animation listener that maps the animated float onto both views: the content moves up by
 * dragOffset times the value and fades, while the panel moves the opposite way.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.animation.ValueAnimator;

class PanelUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SlidingPanel panel;

    PanelUpdateListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // Example: with dragOffset 100 and value 0.5, the content sits at -50 with alpha 0.5 and
        // the panel at 50.
        panel.contentLayout.setTranslationY(-(panel.dragOffset) * value);
        panel.contentLayout.setAlpha(1 - value);
        panel.setTranslationY(panel.dragOffset * (1 - value));
    }
}
