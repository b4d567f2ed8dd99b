/*
 * Opens an HTTP input stream for a URL, logging any failure and returning null instead, so callers
 * must handle a null stream.
 */
package zenbedor.bjkyzh.combo.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class StreamLoader {

    public static InputStream openStream(String url) {
        InputStream inputStream = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            inputStream = connection.getInputStream();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }
}
