package webshell.app.browser;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.client.browser.util.BrowserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The app's start on its host: Robolectric creates MainApplication, starts BrowserActivity from the launcher
 * (with -Durl=... as its data), runs the main looper past the welcome countdown and prints what the screen shows.
 * AppConfig settings are given as -Dconfig.NAME=VALUE, as the app's build would set them.
 * Run: mvn -q test -Dtest=Start [-Durl=http://...] [-Dconfig.privacyConsentRequired=true]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("config.")) {
                Field field = AppConfig.class.getField(name.substring("config.".length()));
                String value = System.getProperty(name);
                field.set(null, field.getType() == boolean.class ? (Object) Boolean.parseBoolean(value) : value);
            }
        }
        BrowserUtils.initApp(RuntimeEnvironment.getApplication()); // the app's start, with these settings
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (System.getProperty("url") != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("url")));
        }
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        System.out.println("welcome counter: " + ((TextView) activity.findViewById(R.id.counterDown)).getText());
        for (int i = 0; i < 40; i++) { // 4 s of the app's time; answers from servers come on their own threads
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        System.out.println("screen:");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("web view URL: " + activity.webView.getUrl());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!name.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
        }
        if (view instanceof ViewGroup && !(view instanceof com.tencent.smtt.sdk.WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
