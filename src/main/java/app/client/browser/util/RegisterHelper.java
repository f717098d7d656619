/*
 * Runs a registration gate backed by one SharedPreferences file. show requests permissions, then
 * checks a stored end date and a stored flag; it either shows a non-cancelable expiry dialog,
 * shows nothing, or opens the dialog built by showRegister. That dialog shows a six-character
 * device id made by hashing and takes an input code, and AppExitDialog handles its confirm button.
 * hexEncode, hexDecode and getFinalDate convert between a hex code and a day count added to a date
 * parsed from a constant string.
 */
package app.client.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import webshell.app.browser.R;
import webshell.app.browser.AppConfig;

import codec.StringCodec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

public class RegisterHelper {
    public static void show(Activity mContext) {
        show(mContext, AppConfig.textD,AppConfig.textH);
    }

    public static void show(Activity mContext, String appName, String packageName) {
        // Only above API 21, a request with code 1 is issued when the first permission is not yet
        // granted.
        if (Build.VERSION.SDK_INT > 21) {
            String permission = StringCodec.decode("");
            if (ActivityCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mContext, new String[]{StringCodec.decode(""), permission}, 1);
            }
        }

        SharedPreferences sp = mContext.getSharedPreferences(StringCodec.decode(""), Context.MODE_PRIVATE);
        String key = StringCodec.decode("");
        // A stored end date is parsed with Date(String); when it is not after the current time,
        // the expiry dialog is shown and registration is skipped.
        if (!sp.getString(key, "").equals("")) {
            Date endDate = new Date(sp.getString(key, ""));
            Date now = new Date();
            if (endDate.compareTo(now) <= 0) {
                AlertDialog infoDialog = new AlertDialog.Builder(mContext).create();
                infoDialog.setMessage(StringCodec.decode(""));
                infoDialog.setTitle(mContext.getString(R.string.expired_title));
                infoDialog.setCancelable(false);
                infoDialog.setButton(AlertDialog.BUTTON_NEGATIVE, mContext.getString(R.string.confirm), new ExpiredDialogListener(mContext, appName, packageName));
                infoDialog.show();
                return;
            }
        }
        // When this stored value matches, nothing is shown.
        if (sp.getString(StringCodec.decode(""), "").equals(StringCodec.decode(""))) return;
        showRegister(mContext, appName, packageName);
    }


    static void showRegister(Activity mContext, String appName, String packageName) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        // When packageName contains the decoded substring, the device-id label and field are built
        // but not added to the layout.
        final boolean hideUniqueId = packageName.contains(StringCodec.decode(""));
        TextView titleText = new TextView(mContext);
        titleText.setText(appName + StringCodec.decode(""));
        linearLayout.addView(titleText);

        TextView tv3 = new TextView(mContext);
        tv3.setText(StringCodec.decode(""));

        if (!hideUniqueId) linearLayout.addView(tv3);

        EditText numberTxt = new EditText(mContext);

        numberTxt.setText(getUniqueId(mContext));

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        numberTxt.setLayoutParams(layoutParams);
        // TYPE_NULL stops the keyboard from editing the id, and clicks go to CopyTextClickListener
        // instead.
        numberTxt.setInputType(InputType.TYPE_NULL);
        final EditText finalNumberTxt = numberTxt;
        numberTxt.setOnClickListener(new CopyTextClickListener(mContext, finalNumberTxt));
        if (!hideUniqueId) linearLayout.addView(numberTxt);

        TextView inputLabel = new TextView(mContext);
        inputLabel.setText(StringCodec.decode(""));
        linearLayout.addView(inputLabel);


        final EditText compentTxt = new EditText(mContext);
        compentTxt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(compentTxt);


        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(10, 10, 10, 10);
        AlertDialog ad = new AlertDialog.Builder(mContext).create();
        ad.setTitle(StringCodec.decode(""));
        ad.setView(linearLayout);
        ad.setButton(AlertDialog.BUTTON_POSITIVE, mContext.getString(R.string.confirm), new AppExitDialog(compentTxt, hideUniqueId, mContext, packageName, finalNumberTxt));
        ad.setButton(AlertDialog.BUTTON_NEGATIVE, mContext.getString(R.string.cancel), new NoticeDialogListener(mContext));
        // Back presses and outside touches cannot cancel the dialog, and key events also pass
        // through KeyCodeBlocker.
        ad.setCancelable(false);
        ad.setOnKeyListener(new KeyCodeBlocker());
        ad.show();
    }

    static void setConfig(Context mContext, String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(StringCodec.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously; the boolean it returns is ignored.
        editor.commit();
    }

    /**
     * Multiplies by 23 and renders the result in hex: 30 days gives 690, which is "2b2".
     */
    public static String hexEncode(int days) {
        int num = days * 23;
        return Integer.toHexString(num);
    }

    /**
     * Reverses hexEncode: "2b2" parses to 690, which divides evenly by 23, giving 30. Non-hex
     * text, or a value not divisible by 23, returns -1.
     */
    public static int hexDecode(String times) {
        int value;
        try {
            value = Integer.parseInt(times, 16);
        } catch (NumberFormatException e) {
            return -1;
        }
        if (value % 23 != 0) {
            return -1;
        }
        return value / 23;
    }

    public static Date getFinalDate(String compentTxt) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(StringCodec.decode("")));
        // The result of hexDecode is added as days, so the -1 from an invalid code moves the date
        // back one day.
        instance.add(Calendar.DAY_OF_YEAR, hexDecode(compentTxt));
        return instance.getTime();
    }

    public static String getFingerPrint(String first, String second) {
        try {
            // Keeps the first six hex characters of the digest of the two strings joined together,
            // and returns null if the digest algorithm is unavailable.
            return getMD5Hex(first + second).substring(0, 6);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMD5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("");
        digest.update(input.getBytes());
        return convertByteToHex(digest.digest());
    }

    private static String convertByteToHex(byte[] byteData) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteData.length; i++) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1: byte
            // 0x0a becomes 0x10a, then "10a", then "0a".
            sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
        }

        return sb.toString();
    }

    public static String getUniqueId(Context mContext) {
        String secureId = Settings.Secure.getString(mContext.getContentResolver(), StringCodec.decode(""));
        // If hashing throws, the unhashed concatenation is returned instead of six characters.
        String uniqueId = secureId + Build.SERIAL;
        try {
            uniqueId = toMD5(uniqueId).substring(0, 6);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return uniqueId;
    }

    private static String toMD5(String text) throws NoSuchAlgorithmException {
        MessageDigest digest;
        digest = MessageDigest.getInstance("");
        digest.update(text.getBytes());
        byte[] bytes = digest.digest();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String temp = Integer.toHexString(bytes[i] & 0xFF);

            // Pads single-digit bytes with a leading 0, giving the same two-digit form as
            // convertByteToHex.
            if (temp.length() < 2) {
                result.append(0);
            }
            result.append(temp);
        }
        return result.toString();
    }
}
