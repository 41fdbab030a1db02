package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP(S) requests to the Evolve server, authorised with the stored access token.
 */
public final class HttpClient {

    /**
     * GET with the given connect and read timeouts (ms); a SocketTimeoutException reaches the caller.
     */
    public static HttpResponse fetch(String url, int connectTimeout, int readTimeout, String accessToken) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            HttpResponse response = new HttpResponse();
            response.statusCode = connection.getResponseCode();
            InputStream in = response.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            response.body = body.toString();
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
