package app.client.browser.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import webshell.app.browser.AppConfig;
import webshell.app.browser.BrowserActivity;
import webshell.app.browser.R;

/** J14 ads with the no-ad stand-in, J16 registration. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsAndRegistrationTest.AdAsks.class, instrumentedPackages = "com.bytedance.sdk.openadsdk")
public class AdsAndRegistrationTest {

    /** Notes the video and express ads the app asks the no-ad stand-in for; the stand-in still answers. */
    @Implements(TTAdNative.class)
    public static class AdAsks {
        static final List<String> asks = new ArrayList<>();
        @RealObject
        TTAdNative real;

        @Implementation
        protected void loadRewardVideoAd(AdSlot slot, TTAdNative.RewardVideoAdListener listener) {
            asks.add("video");
            reflector(Stand.class, real).loadRewardVideoAd(slot, listener);
        }

        @Implementation
        protected void loadNativeExpressAd(AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
            asks.add("express");
            reflector(Stand.class, real).loadNativeExpressAd(slot, listener);
        }

        @ForType(TTAdNative.class)
        interface Stand {
            @Direct
            void loadRewardVideoAd(AdSlot slot, TTAdNative.RewardVideoAdListener listener);

            @Direct
            void loadNativeExpressAd(AdSlot slot, TTAdNative.NativeExpressAdListener listener);
        }
    }

    @After
    public void reset() {
        AdAsks.asks.clear();
        AppConfig.adsEnabled = false;
        AppConfig.exitDialogEnabled = false;
        AppConfig.flagJ = false;
        AppConfig.adCountdownVisible = false;
    }

    private static BrowserActivity start(boolean ads) {
        AppConfig.adsEnabled = ads;
        BrowserUtils.initApp(RuntimeEnvironment.getApplication());
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        idle(100); // init() runs 10 ms after onCreate
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void clickInLatestDialog(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idle(0);
    }

    @Test
    public void adsWithNoAd() {
        AppConfig.exitDialogEnabled = true;
        AppConfig.startPageUrl = "http://127.0.0.1:1/home";
        AppConfig.adInterval = "1";
        AppConfig.adCountdownVisible = true;
        BrowserActivity activity = start(true);
        assertEquals(View.GONE, activity.findViewById(R.id.divWelcome).getVisibility()); // splash "no ad": before 3 s
        TextView text = activity.findViewById(R.id.txtAdInfo);
        assertEquals(View.VISIBLE, text.getVisibility());
        int first = Integer.parseInt(text.getText().toString());
        idle(30_000);
        int later = Integer.parseInt(text.getText().toString());
        assertTrue(later < first && later > 0);
        assertFalse(AdAsks.asks.contains("video"));
        idle(30_000);
        assertEquals(1, Collections.frequency(AdAsks.asks, "video"));
        idle(120_000);
        assertEquals(1, Collections.frequency(AdAsks.asks, "video")); // no ad: the loop ends after its first ask
        assertEquals("110", activity.formatLongToTimeStr(3660L)); // 1 h 1 min 0 s (units hidden)

        NativeAdCache.getInstance().destory();
        NativeAdCache.getInstance().initAd(false, AppConfig.nativeAdId); // a new cache's first ask
        idle(0);
        assertEquals("no ad", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnHome1).performClick();
        assertEquals("http://127.0.0.1:1/home", ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webview2)).getUrl());
        activity.findViewById(R.id.btnExit1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int asked = AdAsks.asks.size();
        clickInLatestDialog(activity.getString(R.string.dfbjbijfegt));
        assertEquals(asked + 1, AdAsks.asks.size()); // a random ad, of which nothing shows
        assertFalse(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.btnExit1).performClick();
        clickInLatestDialog(activity.getString(R.string.afajbajeegd));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAdCodeWithoutFlagN() {
        AppConfig.exitDialogEnabled = true;
        BrowserActivity activity = start(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.divWelcome).getVisibility()); // no splash
        new SplashLoadListener(new SplashActivity(activity)).onSplashAdLoad(null); // a load without an ad
        assertEquals(View.GONE, activity.findViewById(R.id.divWelcome).getVisibility());
        activity.findViewById(R.id.btnHome1).performClick();
        activity.findViewById(R.id.btnExit1).performClick();
        clickInLatestDialog(activity.getString(R.string.dfbjbijfegt));
        assertEquals(0, AdAsks.asks.size());
    }

    @Test
    public void registration() {
        AppConfig.flagJ = true;
        BrowserActivity activity = start(false);
        assertNull(ShadowDialog.getLatestDialog()); // stored flag and compared value are both "": reads as registered
        RegisterHelper.showRegister(activity, "App", "app.key");
        AlertDialog register = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(register).isCancelable());
        ViewGroup content = (ViewGroup) shadowOf(register).getView();
        assertEquals("App", ((TextView) content.getChildAt(0)).getText().toString());
        // packageName.contains("") always holds, so the device id field is left out (hidden string)
        assertNull(find(content, RegisterHelper.getUniqueId(activity)));
        ((EditText) content.getChildAt(content.getChildCount() - 1)).setText("123456abc"); // made up
        register.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Wrong registration code.", shadowOf(refusal).getMessage().toString());
        assertFalse(shadowOf(refusal).isCancelable()); // its OK exits: nothing passes it
        register.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dagbfddgecn), shadowOf(notice).getTitle().toString());
        assertFalse(shadowOf(notice).isCancelable());
    }
}
