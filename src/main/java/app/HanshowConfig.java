package app;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import o.EvolveConfig;
import o.Logger;

/**
 * The Hanshow ESL server from the [hanshow] settings; sendCommand asks it to light the label of a
 * product.
 */
public final class HanshowConfig {
    public static HanshowConfig instance;
    public String serverUrl;
    public String serverKey;
    public String serverSecret;

    public HanshowConfig() {
        EvolveConfig config = EvolveConfig.getInstance();
        serverUrl = config.getString("[hanshow]server_url");
        serverKey = config.getString("[hanshow]server_key");
        serverSecret = config.getString("[hanshow]server_secret");
    }

    /** POSTs {"product","light"} to the server with the key and secret as headers; returns the HTTP code. */
    public int sendCommand(String productCode, String lightCode) throws Exception {
        JSONObject body = new JSONObject();
        body.put("product", productCode);
        body.put("light", lightCode);
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("key", serverKey);
        connection.setRequestProperty("secret", serverSecret);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        try {
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            Logger.info("Hanshow command " + productCode + " light " + lightCode + " returned " + code);
            return code;
        } finally {
            connection.disconnect();
        }
    }
}
