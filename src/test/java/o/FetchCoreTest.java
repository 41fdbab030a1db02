package o;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;
import com.taltelor.evolve.EvolveAgentService;
import com.taltelor.evolve.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ZebraHudTest;

/** J29: with map sync on, the agent's start fetches the FetchCore map; a FETCHCORE control intent logs in and runs its trigger. */
@RunWith(RobolectricTestRunner.class)
public class FetchCoreTest {
    private static final String MAP = "{\"triggers\":{\"42\":{}}}";

    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** The FetchCore server on 127.0.0.1 (token, map, trigger), the settings and PICK trigger pointing at it, then the agent's start. */
    private HttpServer startFetchCoreAndAgent(Application app) throws Exception {
        HttpServer fetchcore = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fetchcore.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().getFirst("Authorization")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] answer = (path.equals("/oauth/token") ? "{\"access_token\":\"T1\"}" : path.equals("/map") ? MAP : "{\"id\":\"ACT-9\"}").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        fetchcore.start();
        String base = "http://127.0.0.1:" + fetchcore.getAddress().getPort();
        StandIns.set("[fetchcore]oauth_uri", base + "/oauth/token");
        StandIns.set("[fetchcore]user_name", "robot");
        StandIns.set("[fetchcore]password", "pw");
        StandIns.set("[fetchcore]sync_locations", "1");
        StandIns.set("[fetchcore]map_endpoint", base + "/map");
        Files.write(new File(Logger.getLogDirectory(), "fetchcore_trigger_xref.txt").toPath(), ("PICK," + base + "/trigger/42/activate\n").getBytes(UTF_8));

        Robolectric.buildService(EvolveAgentService.class).create();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; )
            if (new android.content.ComponentName(app, FetchCoreSyncService.class).equals(started.getComponent()))
                Robolectric.buildService(FetchCoreSyncService.class, started).create().get().onHandleIntent(started);
        return fetchcore;
    }

    @Test
    public void agentStartSyncsTheMapAndControlIntentLogsInAndRunsTheTrigger() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer fetchcore = startFetchCoreAndAgent(app);
        SharedPreferences prefs = app.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0);
        for (int i = 0; i < 100 && !prefs.contains("FETCH_CORE_MAP_DATA"); i++) Thread.sleep(50);
        assertEquals(MAP, prefs.getString("FETCH_CORE_MAP_DATA", null));

        ZebraHudTest.sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "FETCHCORE", "INSTRUCTION", "PICK",
                "VARIABLE1_NAME", "location", "VARIABLE1_VALUE", "A1");
        for (int i = 0; i < 100 && requests.size() < 3; i++) Thread.sleep(50);
        assertEquals("GET /map null ", requests.get(0));
        assertTrue(requests.get(1), requests.get(1).startsWith("POST /oauth/token null {") && requests.get(1).contains("\"username\":\"robot\"")
                && requests.get(1).contains("\"password\":\"pw\"") && requests.get(1).contains("\"audience\":\"fetchcore\""));
        assertEquals("POST /trigger/42/activate_unstructured bearer T1 {\"location\":\"A1\"}", requests.get(2));
        fetchcore.stop(0);
    }

    @Test
    public void triggerPostsVariableValuesAsUtf8() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer fetchcore = startFetchCoreAndAgent(app);
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "FETCHCORE", "INSTRUCTION", "PICK",
                "VARIABLE1_NAME", "location", "VARIABLE1_VALUE", "Stra\u00dfe 5");
        for (int i = 0; i < 100 && requests.stream().noneMatch(r -> r.startsWith("POST /trigger")); i++) Thread.sleep(50);
        assertTrue(requests.toString(), requests.contains("POST /trigger/42/activate_unstructured bearer T1 {\"location\":\"Stra\u00dfe 5\"}"));
        fetchcore.stop(0);
    }

    @Test
    public void controlWithAMissingVariableAsksForItAndRunsTheTriggerWithTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer fetchcore = startFetchCoreAndAgent(app);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.taltelor.evolve.androidx-startup");
        while (shadowOf(app).getNextStartedActivity() != null) ;
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "FETCHCORE", "INSTRUCTION", "PICK",
                "VARIABLE1_NAME", "location", "VARIABLE1_CAPTION", "Location");
        CaptureScreensTest.runServices();
        Intent shown = shadowOf(app).getNextStartedActivity();
        CaptureInputActivity screen = Robolectric.buildActivity(CaptureInputActivity.class, shown).setup().get();
        android.widget.EditText input = screen.findViewById(R.id.capture_data_value);
        input.setText("B"); // typed one key at a time (a burst counts as a scan)
        input.append("7");
        screen.findViewById(R.id.capture_data_primary_button).performClick();
        CaptureScreensTest.runServices(); // the answer goes back as a CONTROL intent through IoBroadcastReceiver
        for (int i = 0; i < 100 && requests.stream().noneMatch(r -> r.startsWith("POST /trigger")); i++) Thread.sleep(50);
        assertTrue(screen.isFinishing());
        assertTrue(requests.toString(), requests.contains("POST /trigger/42/activate_unstructured bearer T1 {\"location\":\"B7\"}"));
        fetchcore.stop(0);
    }
}
