/*
 * Runnable that fetches an XML file from url and reads a version, a cancel flag, a message and a
 * download address from it. When the remote version differs from the installed one, it shows a
 * non-cancelable update dialog whose buttons get DownloadDialogListener with the address and
 * ConditionalExitListener with the cancel value. Any exception, including a missing tag, ends the
 * check silently.
 */
package app.client.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import webshell.app.browser.R;
import com.soldavex.core.util.AppHelper;

import strings.StringDecoder;

import java.io.StringReader;
import java.text.DateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class UpdateChecker implements Runnable {

    private final boolean force;
    final Activity activity;
    private final String url;

    UpdateChecker(boolean force, Activity activity, String url) {
        this.force = force;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // Unless forced, check at most once per day
        if (!force) {
            // run() only reads this stored value, and it skips the check only when the value
            // equals today's date in DateFormat's default format.
            String updatedTime = activity.getSharedPreferences(StringDecoder.decode(""),
                    Context.MODE_PRIVATE).getString(StringDecoder.decode(""), "");
            if (updatedTime.equals(DateFormat.getDateInstance().format(new Date()))) {
                return;
            }
        }
        String xml = AppUtils.getStringContent(url);
        String versionparam = StringDecoder.decode("");
        // A cheap text check before parsing: if the version tag name appears nowhere, the response
        // is dropped.
        if (!xml.contains(versionparam)) {
            return;
        }
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            try {
                // Makes the parser reject any DOCTYPE, which turns off entity declarations;
                // parsers without the feature carry on without it.
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // parser does not support this feature
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            Document doc = db.parse(is);
            String versionCode = doc.getElementsByTagName(versionparam).item(0).getTextContent().trim();
            String cancelparam = doc.getElementsByTagName(StringDecoder.decode("")).item(0).getTextContent().toLowerCase().trim();
            String info = doc.getElementsByTagName(StringDecoder.decode("")).item(0).getTextContent().trim();
            String downloadURL = doc.getElementsByTagName(StringDecoder.decode("")).item(0).getTextContent().trim();
            // Plain string equality, so any difference shows the dialog: installed 12 with remote
            // "12" does nothing, while "11" or "13" both prompt.
            if (!("" + AppHelper.getAppVersionCode(activity)).equals(versionCode)) {
                // Looper.prepare gives this thread a message queue so the dialog can be built
                // here, and it throws if the thread already has one; Looper.loop then blocks this
                // thread while the loop runs.
                Looper.prepare();
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle(StringDecoder.decode(""));
                alertDialog.setMessage(StringDecoder.decode("") + info);
                alertDialog
                        .setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.afajbajeegd), new DownloadDialogListener(this, downloadURL));
                alertDialog
                        .setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.gedbjdibebb), new ConditionalExitListener(this, cancelparam));
                alertDialog.setCancelable(false);
                alertDialog.setOnKeyListener(new SearchKeyBlocker(this));
                alertDialog.show();
                Looper.loop();
            }

        } catch (Exception e) {
        }
    }
}
