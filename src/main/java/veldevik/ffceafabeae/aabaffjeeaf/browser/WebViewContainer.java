/*
 * Builds the browser page's view tree. It inflates the container layout, creates an AppWebView
 * beneath the holder's other children, wires the search background and mic icon, and sets the
 * WebView's top margin from the host's fullscreen mode. The constructor calls initView, so every
 * field that method assigns is set once construction returns; getView then tags the root with this
 * container. onTouch moves any view laid out with FrameLayout params by dragging, and consumes the
 * gesture once it passes a 10-pixel tolerance.
 */
package veldevik.ffceafabeae.aabaffjeeaf.browser;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import webshell.app.browser.R;
import webshell.app.browser.BrowserActivity;
import app.client.browser.util.AppWebView;

public class WebViewContainer extends Activity implements View.OnTouchListener {

    public FrameLayout rootView;
    public Activity activity;
    public BrowserActivity browserActivity;

    /**
     * For a non-BrowserActivity context, browserActivity stays null and
     * setFullScreenWebViewLayoutParam does nothing. A non-Activity context throws
     * ClassCastException.
     */
    public WebViewContainer(Context context) {
        this.activity = (Activity) context;
        if (context instanceof BrowserActivity) {
            this.browserActivity = (BrowserActivity) context;
        }

        initView();
    }

    /**
     * The tag lets code that holds only the root view get this container back through getTag().
     */
    public View getView() {
        rootView.setTag(this);
        return rootView;
    }

    public View initView() {
        rootView = (FrameLayout) LayoutInflater.from(this.activity).inflate(R.layout.layout_webview_container, null);

        micIcon=rootView.findViewById(R.id.mike_icon);

        searchBackground = rootView.findViewById(R.id.rl_searchbg);

        progressBar = rootView.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);

        webViewRoot = rootView.findViewById(R.id.rl_webview_root);

        // Created in code and inserted at index 0, so it sits beneath any children the layout
        // already placed in webViewRoot.
        webView = new AppWebView(this.activity);

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lp1);
        webViewRoot.addView(webView, 0);

        // When the host is a BrowserActivity, this replaces lp1 right away; lp1 remains only for
        // other hosts.
        setFullScreenWebViewLayoutParam();

        searchBackground.setOnClickListener(new SearchButtonClickListener(this));
        micIcon.setOnClickListener(new ReloadClickListener(this));

        activity.registerForContextMenu(webViewRoot);

        return rootView;
    }

    /**
     * In fullscreen mode the WebView fills the holder; otherwise the R.dimen.webview_top_margin
     * value pushes it down. The method replaces the layout params on every call, so it can run
     * again after the mode changes.
     */
    public void setFullScreenWebViewLayoutParam() {
        int topMargin = activity.getResources().getDimensionPixelSize(R.dimen.webview_top_margin);
        if (browserActivity == null) return;

        if (browserActivity.isFullScreenMode()) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.topMargin = 0;
            webView.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.topMargin = topMargin;
            webView.setLayoutParams(lp);
        }
    }

    final void showSearch(String url) {

    }


    private ImageView micIcon;
    AppWebView webView;

    private RelativeLayout webViewRoot;
    private ProgressBar progressBar;

    private View searchBackground;

    public String url;

    /**
     * The distance between the touch point and the view's left and top margins at ACTION_DOWN, so
     * the finger stays on the same spot of the view while dragging.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Coordinates where the touch went down
     */
    private int downX, downY;
    /**
     * Whether the touch has moved beyond the click tolerance
     */
    boolean moved;

    /**
     * Example: a touch down at raw (300, 500) on a view with margins (100, 200) gives offsets
     * (200, 300). A move to (330, 505) places the view at (130, 205), and because dx is 30 > 10 it
     * marks moved. A short tap never sets moved, so it falls through to normal click handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                offsetX = rawX - layoutParams.leftMargin;
                offsetY = rawY - layoutParams.topMargin;
                downX = rawX;
                downY = rawY;

                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int left = rawX - offsetX;
                int top = rawY - offsetY;
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) v.getLayoutParams();
                layoutParams1.leftMargin = left;
                layoutParams1.topMargin = top;
                // The negative right and bottom margins keep the view from being squeezed when it
                // is dragged toward the parent's right or bottom edge.
                layoutParams1.rightMargin = -250;
                layoutParams1.bottomMargin = -250;
                v.setLayoutParams(layoutParams1);

                // Determine whether to click or not
                if (Math.abs(rawX - downX) > 10 || Math.abs(rawY - downY) > 10) {
                    //The move is regarded as a move if the move exceeds the tolerance range,
                    //including interception the subsequent click event (to prevent mis-clicking)
                    moved = true;
                }

                rootView.invalidate();
                break;
        }
        // moved stays set until the next ACTION_DOWN, so UP and any other events after a drag are
        // consumed too.
        if (moved) return true;
        else return false;

    }

    public AppWebView getWebView() {
        return webView;
    }
}
