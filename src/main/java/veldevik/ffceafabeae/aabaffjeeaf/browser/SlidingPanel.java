package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A panel that slides over a content layout (DimenInitRunnable sizes it, PanelUpdateListener moves it).
 * No screen uses it.
 */
public class SlidingPanel extends FrameLayout {

    /**
     * How far the panel is pulled, and the most it can be pulled, in px.
     */
    int dragOffset;
    int maxOffset;
    /**
     * The layout the panel slides over.
     */
    View contentLayout;

    public SlidingPanel(Context context) {
        super(context);
    }

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
