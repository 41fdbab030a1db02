/*
 * Fetches the text at a URL with a single GET request using fixed read and connect timeouts. It
 * returns the body only for a 200 response and returns an empty string on any other status or
 * exception. The connection is closed on every path.
 */
package o;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public final class MapData {
    public SharedPrefsStore model = new SharedPrefsStore();

    // Returns the body of a GET request to the endpoint, or "" when the request fails.
    static String getMapDataFromEndpoint (String endpoint) {
        final String METHOD_TAG = "GET";
        final int READ_TIMEOUT = 10000;
        final int CONNECT_TIMEOUT = 15000;

        HttpURLConnection urlConnection = null;
        try {
            URL endpointURL = new URL(endpoint);
            urlConnection = (HttpURLConnection) endpointURL.openConnection();
            urlConnection.setDoOutput(false);
            urlConnection.setRequestMethod(METHOD_TAG);
            urlConnection.setReadTimeout(READ_TIMEOUT);
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
            urlConnection.connect();

            // Any status other than 200 skips reading and falls through to the empty result.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                StringBuilder result = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        urlConnection.getInputStream()))) {
                    String line;
                    // readLine drops line terminators, so the lines are joined with no separators.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    return result.toString();
                }
            }
        } catch (SocketTimeoutException e) {
            Logger.info("Could not get map data from endpoint: " + endpoint + " due to connection " +
                    "timeout");
        } catch (Exception e) {
            Logger.info("Exception in MapData.getMapDataFromEndpoint(): " + e.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return "";
    }
}
