package webshell.app.browser;

import android.content.Context;

import app.client.browser.util.BrowserUtils;
import app.client.browser.util.NetworkState;

/**
 * Показывает диалог подтверждения загрузки по url в зависимости от типа сети:
 * отдельный диалог для Wi-Fi и для остальных сетей.
 */
class NetworkDialogRunnable implements Runnable {
    final BrowserActivity browserActivity;

    final Context context;

    final String url;

    NetworkDialogRunnable(BrowserActivity browserActivity, Context context, String url) {
        this.browserActivity = browserActivity;
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        if (NetworkState.isWifiAvailable(context)) {
            String localName = BrowserUtils.getLocalName(url);

            ExitDialog dialog = new ExitDialog(context, true);
            dialog.setTitleEx(browserActivity.getString(R.string.ciacfccgedn));
            dialog.setCancelable(false);
            dialog.setMessageEx(String.format(context.getString(R.string.djebdchbecf), localName))
                    .setPositiveButton(context.getString(R.string.afajbajeegd), new StartDownloadListener(this))
                    .setNegativeButton(context.getString(R.string.gedbjdibebb), new DismissClickListener(this))
                    .show();

        } else if (NetworkState.isNetworkAvailable(context)) {
            try {
                ExitDialog dialog = new ExitDialog(context, true);
                dialog.setCancelable(false);
                dialog.setTitleEx(R.string.efhadgdaeef);
                dialog.setMessageEx(R.string.eaffdeedeio)
                        .setPositiveButton(context.getString(R.string.afajbajeegd), new RetryDownloadListener(this))
                        .setNegativeButton(context.getString(R.string.gedbjdibebb), new DismissClickListener(this))
                        .show();

            } catch (Exception e) {
            }
        }
    }
}
