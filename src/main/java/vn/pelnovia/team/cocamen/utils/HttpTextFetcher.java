package vn.pelnovia.team.cocamen.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads the body of a URL as UTF-8 text.
 */
public class HttpTextFetcher {

    /**
     * Returns the body text, or null when the URL cannot be read (an error status included).
     */
    public String fetch(String url) {
        try {
            // An HTTP error status makes openStream throw an IOException, which returns null.
            InputStream in = new URL(url).openStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // Decoding all bytes at once keeps a character split across two reads intact.
            return body.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
