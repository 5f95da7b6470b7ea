// Stand-in for the servers the app names (the playlist API, the image host and the thumbnail
// host), which cannot be reached here. One MockWebServer acts as an HTTPS CONNECT proxy with a
// certificate for those host names; the JVM's proxy setting (https.proxyHost/https.proxyPort) and
// trust in that certificate point the app's fixed URLs at it. It answers from stubs/server/data.
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer extends Dispatcher implements Closeable {
    static final File DATA = new File("stubs/server/data");
    static final String API = "www.googleapis.com";
    static final String IMAGES = "images.example";
    static final String THUMBNAILS = "i.ytimg.com";

    /** playlistId to its items, each {videoId, title, description}. */
    private final Map<String, List<String[]>> playlists = new LinkedHashMap<>();
    private final String imageList;
    private final MockWebServer server = new MockWebServer();
    private final SSLSocketFactory previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

    /** Starts the server and points the JVM's HTTPS proxy setting and trust at it. */
    public StandInServer() throws IOException {
        for (String line : Files.readAllLines(new File(DATA, "playlists.txt").toPath())) {
            if (line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|");
            playlists.computeIfAbsent(f[0], k -> new ArrayList<>()).add(new String[] {f[1], f[2], f[3]});
        }
        imageList = new String(Files.readAllBytes(new File(DATA, "list_image.txt").toPath()), StandardCharsets.UTF_8);
        HeldCertificate cert = new HeldCertificate.Builder()
                .addSubjectAlternativeName(API)
                .addSubjectAlternativeName(IMAGES)
                .addSubjectAlternativeName(THUMBNAILS)
                .build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true);
        server.setDispatcher(this);
        server.start();
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(cert.certificate()).build().sslSocketFactory());
    }

    /** The titles of a playlist, in order. */
    public List<String> titles(String playlistId) {
        List<String> titles = new ArrayList<>();
        for (String[] item : playlists.get(playlistId)) {
            titles.add(item[1]);
        }
        return titles;
    }

    @Override
    public void close() throws IOException {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        server.shutdown();
    }

    @Override
    public MockResponse peek() {
        // consulted before each CONNECT: switch to TLS once it is answered
        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse();
        }
        String host = request.getHeader("Host");
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (API.equals(host) && path.equals("/youtube/v3/playlistItems")) {
                return playlistPage(url);
            }
            if (IMAGES.equals(host) && path.equals("/config/list_image.txt")) {
                return new MockResponse().setHeader("Content-Type", "text/plain").setBody(imageList);
            }
            if (path.endsWith(".jpg")) {
                return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(jpeg(path));
            }
        } catch (IOException | JSONException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** One page of a playlist: maxResults items from the offset that pageToken names. */
    private MockResponse playlistPage(HttpUrl url) throws JSONException {
        // Only playlistId, maxResults and pageToken are read here. The YouTube Data API requires
        // the part parameter and an API key or OAuth token, but this stub ignores both.
        List<String[]> items = playlists.get(url.queryParameter("playlistId"));
        if (items == null) {
            return error(404, "playlistNotFound");
        }
        String max = url.queryParameter("maxResults");
        String token = url.queryParameter("pageToken");
        // maxResults is used as given, without the 0 to 50 limit that the real API enforces.
        int perPage = max == null ? 5 : Integer.parseInt(max);
        int start = 0;
        if (token != null) {
            // Page tokens here are "T" plus the start offset. For example, maxResults 5 with token
            // T5 gives items 5 to 9, nextPageToken T10 and prevPageToken T0. The real API's tokens
            // are opaque strings.
            if (!token.matches("T\\d+")) {
                return error(400, "invalidPageToken");
            }
            start = Integer.parseInt(token.substring(1));
        }
        int end = Math.min(start + perPage, items.size());
        JSONObject page = new JSONObject().put("kind", "youtube#playlistItemListResponse");
        if (end < items.size()) {
            page.put("nextPageToken", "T" + end);
        }
        if (start > 0) {
            page.put("prevPageToken", "T" + Math.max(0, start - perPage));
        }
        page.put("pageInfo", new JSONObject().put("totalResults", items.size()).put("resultsPerPage", perPage));
        JSONArray list = new JSONArray();
        for (int i = start; i < end; i++) {
            String[] item = items.get(i);
            // Only the high thumbnail is listed, with a url but no width or height. The real API
            // also gives default and medium sizes along with their dimensions.
            JSONObject thumbnails = new JSONObject().put("high", new JSONObject()
                    .put("url", "https://" + THUMBNAILS + "/vi/" + item[0] + "/hqdefault.jpg"));
            list.put(new JSONObject().put("kind", "youtube#playlistItem").put("snippet", new JSONObject()
                    .put("position", i)
                    .put("title", item[1])
                    .put("description", item[2])
                    .put("thumbnails", thumbnails)
                    .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", item[0]))));
        }
        page.put("items", list);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(page.toString());
    }

    private static MockResponse error(int code, String reason) throws JSONException {
        JSONObject error = new JSONObject().put("code", code).put("message", reason)
                .put("errors", new JSONArray().put(new JSONObject().put("reason", reason)));
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(new JSONObject().put("error", error).toString());
    }

    /** A small solid-colour JPEG whose colour follows from the number or id in its path. */
    private static Buffer jpeg(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.7f, 0.85f));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return new Buffer().write(out.toByteArray());
    }
}
