/*
 * Builds request signatures and encrypts and decrypts strings with AES. getEncryptSign sorts the
 * parameter entries with EntryValueComparator, joins their values with no separator and digests
 * the result through md5Encrypt into a string built one byte at a time. aesEncrypt and aesDecrypt
 * are inverses: encryption Base64-encodes the cipher bytes without line breaks, and decryption
 * decodes that Base64 before deciphering. The AES and digest methods catch any exception, print it
 * and return null.
 */
package com.soldavex.core.util;

import android.util.Base64;

import edfuf9cuf9u10b.HiddenStrings;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {
    private static final String AES_KEY = "YOUR_AES_KEY_HERE";
    private static final String TAB = "|";

    public static String getEncryptSign(Map<String, String> params) {
        return md5Encrypt(generatePlainText(params));
    }

    public static String aesEncrypt(String source, String key){
        String CHARSET_NAME = HiddenStrings.decode("");
        // A null source or key skips the cipher entirely and yields null.
        if(source != null && key != null){
            try {
                String transformation = HiddenStrings.decode("");
                Cipher cipher = Cipher.getInstance(transformation);
                // The key string's bytes become the AES key directly, so their length in this
                // charset must be 16, 24 or 32 bytes; otherwise init throws and null is returned.
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(CHARSET_NAME), "AES"));
                byte[] encrypt = cipher.doFinal(source.getBytes(CHARSET_NAME));
                // NO_WRAP keeps the output on one line, matching the flag aesDecrypt uses when it
                // decodes.
                return new String(Base64.encode(encrypt, Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String aesDecrypt(String dest, String key){
        String CHARSET_NAME = HiddenStrings.decode("");
        if(dest != null && key != null){
            try {
                String transformation = HiddenStrings.decode("");
                Cipher cipher = Cipher.getInstance(transformation);
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(CHARSET_NAME), "AES"));
                byte[] encrypt = cipher.doFinal(Base64.decode(dest, Base64.NO_WRAP));
                // Uses the same charset that aesEncrypt used to encode the plaintext.
                return new String(encrypt, CHARSET_NAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns an empty string for a null or empty map. Keys never appear in the text; only values
     * are joined, in the order the comparator gives.
     */
    public static String generatePlainText(Map<String, String> params) {
        String plainStr = "";
        if (params != null && params.size() > 0) {
            List<Map.Entry<String,String>> list = new ArrayList<>(
                    params.entrySet());
            Collections.sort(list, new EntryValueComparator());
            for (Map.Entry<String,String> entry : list) {
                // A null value is appended as the four letters null, because string concatenation
                // converts null that way.
                plainStr += entry.getValue();
            }
        }
        return plainStr;
    }

    /**
     * A null plainText makes getBytes throw NullPointerException, which is caught, so null is
     * returned.
     */
    public static String md5Encrypt(String plainText) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("");
            md5.update(plainText.getBytes(""));
            StringBuffer buffer = new StringBuffer();
            for (byte b: md5.digest())
                buffer.append(String.format(HiddenStrings.decode(""), b & 0xFF));
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
