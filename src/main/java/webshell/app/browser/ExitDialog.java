package webshell.app.browser;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import veldevik.ffceafabeae.aabaffjeeaf.base.BaseDialog;

/**
 * Диалог подтверждения: заголовок, сообщение и две кнопки (разметка строится в коде).
 * Кнопка вызывает свой слушатель и закрывает диалог; отмена (назад, касание снаружи)
 * вызывает слушатель отрицательной кнопки, поэтому, например, JsResult получает ответ всегда.
 * Используется для выхода, загрузки и JS-диалогов (BrowserChromeClient).
 */
public class ExitDialog extends BaseDialog {

    DialogInterface.OnClickListener buttonListener;
    DialogInterface.OnClickListener negativeListener;
    final LinearLayout rootLayout;
    final TextView titleView;
    final TextView messageView;
    final LinearLayout buttonBar;
    final Button negativeButton;
    final Button positiveButton;

    public ExitDialog(Context context) {
        this(context, false);
    }

    /**
     * @param cancelOnTouchOutside закрывать ли диалог касанием вне его
     */
    public ExitDialog(Context context, boolean cancelOnTouchOutside) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(20);
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setMinimumWidth(dp(280));
        rootLayout.setPadding(padding, padding, padding, dp(8));

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setCompoundDrawablePadding(dp(8));
        titleView.setVisibility(View.GONE);
        rootLayout.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(15);
        messageView.setPadding(0, dp(12), 0, dp(12));
        messageView.setVisibility(View.GONE);
        rootLayout.addView(messageView);

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        negativeButton.setOnClickListener(new NegativeClickListener(this));
        buttonBar.addView(negativeButton);
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        positiveButton.setOnClickListener(new DialogDismissClickListener(this));
        buttonBar.addView(positiveButton);
        rootLayout.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(rootLayout);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setOnCancelListener(new NegativeClickListener(this));
    }

    final int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public ExitDialog setTitleEx(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ExitDialog setTitleEx(int titleId) {
        return setTitleEx(getContext().getString(titleId));
    }

    public ExitDialog setTitleIcon(int iconId) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        return this;
    }

    public ExitDialog setMessageEx(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public ExitDialog setMessageEx(int messageId) {
        return setMessageEx(getContext().getString(messageId));
    }

    public ExitDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        buttonListener = listener;
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public ExitDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeListener = listener;
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }
}
