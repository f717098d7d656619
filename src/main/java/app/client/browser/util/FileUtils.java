/*
 * Storage helpers that pick a cache root, measure a folder recursively and turn a byte count into
 * a scaled number.
 */
package app.client.browser.util;

import android.content.Context;
import android.os.Environment;

import strings.StringDecoder;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {
    public static String createRootPath(Context context) {
        String cacheRootPath;
        // Uses the app's external cache directory when isSdCardAvailable reports true, otherwise
        // the internal cache directory.
        if (isSdCardAvailable()) {
            // /sdcard/Android/data/<application package>/cache
            cacheRootPath = context.getExternalCacheDir().getPath();
        } else {
            // /data/data/<application package>/cache
            cacheRootPath = context.getCacheDir().getPath();
        }
        return cacheRootPath;
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
        String fileSizeString;
        // Zero returns an empty string. Other sizes are divided by 1024, 1024² or 1024³ depending
        // on range, so 1536 bytes becomes 1.5 before the DecimalFormat pattern is applied, and the
        // result carries no unit text.
        if (size == 0) {
            return "";
        } else if (size < 1024) {
            fileSizeString = df.format((double) size) + "";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "";
        }
        return fileSizeString;
    }

    public static boolean isSdCardAvailable() {
        String state = Environment.getExternalStorageState();
        return StringDecoder.decode("").equals(state);
    }

    public static long getFolderSize(String filePath) throws Exception {
        long size = 0;
        File file = new File(filePath);
        try {
            // listFiles returns null for a path that is not a readable directory; the resulting
            // exception is caught and printed, so the method returns the size summed so far, 0 in
            // that case.
            File[] filelist = file.listFiles();
            for (int i = 0; i < filelist.length; i++) {
                if (filelist[i].isDirectory()) {
                    // Recurses into each subdirectory, so the total covers all nested files.
                    size = size + getFolderSize(filelist[i].getAbsolutePath());
                } else {
                    size = size + filelist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
