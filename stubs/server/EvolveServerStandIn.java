// Stand-in for the Evolve server: answers /provision, /evolve/timestamp2, /evolve/timestamp and the upload paths on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Keeps its accounts (user -> password), the tokens it issued and every upload (path, authorization, body).
 * With a key store it serves HTTPS, as the agent's /provision and /evolve/timestamp2 calls need.
 */
public final class EvolveServerStandIn {
    public final Map<String, String> accounts = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final List<String[]> uploads = Collections.synchronizedList(new ArrayList<>());
    public int mqttPort = 1883;
    /** How far this server's clock runs ahead of the machine's, in ms. */
    public long clockAheadMillis;
    private final File keyStore;
    private HttpServer server;

    public EvolveServerStandIn(File keyStore) {
        this.keyStore = keyStore;
    }

    /** A PKCS12 store (password "changeit") holding a self-signed key for 127.0.0.1, made by the JDK's keytool. */
    public static File makeKeyStore(File dir) throws Exception {
        File file = new File(dir, "standin.p12");
        file.delete();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "standin",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", "changeit",
                "-keypass", "changeit").inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        return file;
    }

    public synchronized int start(int port) throws Exception {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (keyStore == null) {
            server = HttpServer.create(address, 0);
        } else {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(keyStore)) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = https;
        }
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private long clock() {
        return System.currentTimeMillis() + clockAheadMillis;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("authorization");
        int code = 200;
        String answer = "";
        try {
            if (path.equals("/provision")) {
                JSONObject request = new JSONObject(body);
                String user = request.getString("user_id");
                if (!request.getString("password").equals(accounts.get(user))) {
                    code = 403;
                    answer = "invalid credentials";
                } else {
                    String device = request.getString("device_id");
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, device);
                    JSONObject mqtt = new JSONObject().put("userId", "agent-" + device).put("password", token.substring(0, 8))
                            .put("agentTopic", "evolve/agents/" + device).put("port", String.valueOf(mqttPort))
                            .put("secure", "0").put("authenticate", "1");
                    answer = new JSONObject().put("id", token).put("mqtt", new JSONArray().put(mqtt)).toString();
                }
            } else if (path.equals("/evolve/timestamp2")) {
                long received = clock();
                long sent = received;
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("_ts=") && pair.length() > 4) sent = Long.parseLong(pair.substring(4));
                }
                // the server time as it answers, then the agent's stamp less the server time it arrived at
                answer = clock() + "," + (sent - received);
            } else if (path.startsWith("/evolve/") && (auth == null || !tokens.containsKey(auth.replace("EVOLVETOKEN ", "")))) {
                code = 511;
                answer = "invalid token";
            } else if (path.equals("/evolve/timestamp")) {
                answer = String.valueOf(clock());
            } else {
                uploads.add(new String[]{path, auth, body});
            }
        } catch (Exception e) {
            code = 400;
            answer = e.toString();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
