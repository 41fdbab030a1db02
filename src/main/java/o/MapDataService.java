package o;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the FetchCore map data from the map endpoint; trimToSize stores it in the app's
 * preferences.
 */
public final class MapDataService {
    public SharedPrefsStore store = new SharedPrefsStore();

    /**
     * Logs in to FetchCore and GETs the endpoint with the bearer token. Returns the body, or an
     * empty string on a failed login, a non-200 answer or any exception.
     */
    static String fetch(String endpoint) {
        try {
            if (!ControlApi.authenticateFetchcore()) {
                Logger.debug("MapData fetchcore authentication failed");
                return "";
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestProperty("Authorization", "bearer " + FetchCoreSettings.accessToken);
            connection.setRequestProperty("Accept", "application/json");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Logger.debug("MapData " + endpoint + " returned response code " + code);
                return "";
            }
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            Logger.error("MapData sync failed", e);
            return "";
        }
    }
}
