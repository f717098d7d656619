package app.client.browser.util;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUtils {

    /**
     * Reads a text page; blocks, so call it off the main thread.
     *
     * @return the body, or "" when it cannot be read
     */
    public static String getStringContent(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Checks the update XML at url on a worker thread and offers the update.
     *
     * @param force check even if already checked today
     */
    public static void show(Activity activity, String url, boolean force) {
        new Thread(new UpdateChecker(force, activity, url)).start();
    }
}
