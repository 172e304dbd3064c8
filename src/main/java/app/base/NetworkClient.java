/*
 * Sends a GET or POST through HttpURLConnection and returns the whole response body as UTF-8 text.
 * Both public methods go through execute, which adds common params to the URL when asked, sets
 * headers and writes the body. A status of 400 or more turns into NetworkException. One shared
 * instance, with no state of its own.
 */
package app.base;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The core's HTTP client. With addCommonParams, the app config's app id and device id go along as
 * the query parameters aid and device_id.
 */
public class NetworkClient {
    private static final NetworkClient INSTANCE = new NetworkClient();

    public static class RequestOptions {
        /**
         * False by default, so a null or default options leaves the URL unchanged.
         */
        public boolean addCommonParams;
    }

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    public String get(String url, Map<String, String> headers, RequestOptions options) throws IOException {
        return execute("GET", url, headers, null, null, options);
    }

    public String post(String url, Map<String, String> headers, byte[] body, String contentType, RequestOptions options) throws IOException {
        return execute("POST", url, headers, body, contentType, options);
    }

    private String execute(String method, String url, Map<String, String> headers, byte[] body, String contentType,
                           RequestOptions options) throws IOException {
        // Copes with a null ShareSdk config; with no app config, no params are added.
        ShareAppConfig appConfig = ShareSdk.getConfig() == null ? null : ShareSdk.getConfig().getAppConfig();
        if (options != null && options.addCommonParams && appConfig != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (appConfig.getAppId() != null) {
                builder.appendQueryParameter("aid", appConfig.getAppId());
            }
            if (appConfig.getDeviceId() != null) {
                builder.appendQueryParameter("device_id", appConfig.getDeviceId());
            }
            url = builder.build().toString();
        }
        // A malformed URL throws MalformedURLException, which is an IOException, before any
        // connection is made.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (body != null) {
            // Output has to be enabled before getOutputStream; Content-Type is set only when there
            // is a body.
            connection.setDoOutput(true);
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            // Closing the stream finishes the body before getResponseCode reads the answer.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        if (status >= 400) {
            // For example, a 404 throws NetworkException with status 404 and the message "POST url
            // gave HTTP 404", without reading the body.
            throw new NetworkException(status, method + " " + url + " gave HTTP " + status);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time until read returns -1, so the whole answer is held in memory.
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            // Always decoded as UTF-8, whatever charset the response declares.
            return new String(answer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
