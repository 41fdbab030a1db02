package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.taltelor.evolve.EvolveAgentService;
import com.taltelor.evolve.R;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import evolve.EvolveApiService;
import o.EvolveConfig;
import o.InMessageService;
import o.SharedPrefsStore;
import o.PlatformTrustSocketFactory;

/** J6: the agent's MQTT link to a local broker (Moquette, TLS, user and password). */
@RunWith(RobolectricTestRunner.class)
public class MqttManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int port;

    private Server startBroker() throws Exception {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("ssl_port", String.valueOf(port));
        p.setProperty("jks_path", getClass().getResource("/i3-broker.jks").getPath());
        p.setProperty("key_store_password", "secret1");
        p.setProperty("key_manager_password", "secret1");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, user, password) -> "agent".equals(user) && password != null && "s3cret".equals(new String(password)), null);
        return broker;
    }

    private MqttClient connectServer(String id) throws Exception {
        MqttClient server = new MqttClient("ssl://127.0.0.1:" + port, "server-" + id, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setSocketFactory(PlatformTrustSocketFactory.create());
        options.setHttpsHostnameVerificationEnabled(false);
        options.setUserName("agent");
        options.setPassword("s3cret".toCharArray());
        server.connect(options);
        return server;
    }

    /** Publishes a device-info request on the agent's topic until the reply arrives on respondTo. */
    private JSONObject requestDeviceInfo(String msgId) throws Exception {
        BlockingQueue<String> replies = new LinkedBlockingQueue<>();
        MqttClient server = connectServer(msgId);
        server.subscribe("server/replies", (topic, m) -> replies.add(new String(m.getPayload())));
        String request = "{\"message\":\"com.taltelor.evolveagent.device.info.request\",\"respondTo\":\"server/replies\",\"_msgId\":\"" + msgId + "\"}";
        String reply = null;
        for (int i = 0; i < 40 && reply == null; i++) {
            server.publish("agents/dev1", request.getBytes(), 0, false);
            reply = replies.poll(500, TimeUnit.MILLISECONDS);
        }
        server.disconnect();
        server.close();
        assertNotNull("no device-info reply", reply);
        return new JSONObject(reply);
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private final Map<Class<?>, BackgroundIntentService> services = new HashMap<>();

    /** Runs the API and message services that the broadcasts start, one instance each, and opens the screen they start. */
    private Activity nextScreen() throws Exception {
        Intent shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
                Class<?> c = s.getComponent() == null ? null : Class.forName(s.getComponent().getClassName());
                if (c != EvolveApiService.class && c != InMessageService.class) continue;
                services.computeIfAbsent(c, k -> (BackgroundIntentService) Robolectric.buildService(k.asSubclass(Service.class)).create().get()).onHandleIntent(s);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shown = shadowOf(app).getNextStartedActivity();
            if (shown == null) Thread.sleep(100);
        }
        Activity a = Robolectric.buildActivity(Class.forName(shown.getComponent().getClassName()).asSubclass(Activity.class), shown).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void connectsWithCredentialsAnswersDeviceInfoAndReconnects() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        EvolveConfig config = EvolveConfig.getInstance();
        config.setValue("[defaults]server", "1");
        config.setValue("[defaults]server_address", "127.0.0.1");
        config.setValue("[defaults]device_events", "1");
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        SharedPrefsStore prefs = new SharedPrefsStore();
        prefs.putString(app, "mqtt_port", String.valueOf(port));
        prefs.putString(app, "mqtt_secure", "true");
        prefs.putString(app, "mqtt_topic", "agents/dev1");
        prefs.putString(app, "mqtt_user", "agent");
        prefs.putString(app, "mqtt_password", "wrong");

        // The broker's certificate is installed as trusted, as a device's CA store would hold it.
        System.setProperty("javax.net.ssl.trustStore", getClass().getResource("/i3-trust.jks").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret1");
        Server broker = startBroker();
        ServiceController<EvolveAgentService> agent = Robolectric.buildService(EvolveAgentService.class).create();
        try {
            // Wrong password: the connect fails and a RESTART_MQTT is scheduled, without a crash.
            agent.withIntent(new Intent(app, EvolveAgentService.class).setAction("IQAGENT_SERVICE_ACTION_START_MQTT")).startCommand(0, 1);
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
            Intent restart = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
            assertEquals("IQAGENT_SERVICE_ACTION_RESTART_MQTT", restart.getAction());
            assertEquals(0, MqttManager.getInstance().connectionState);

            // The right password, then the scheduled restart as the alarm delivers it.
            prefs.putString(app, "mqtt_password", "s3cret");
            agent.withIntent(restart).startCommand(0, 2);
            await(() -> MqttManager.getInstance().restartPending.get());
            JSONObject info = requestDeviceInfo("41");
            assertEquals("41", info.getString("_msgId"));
            assertEquals("android", info.getString("platform"));
            assertEquals("a1b2c3d4e5f6", info.getString("device_uid"));
            assertEquals("a1b2c3d4e5f6", info.getString("uid"));

            // Display message and take-picture command open their screens, one after the other.
            MqttClient server = connectServer("cmd");
            server.publish("agents/dev1", ("{\"message\":\"com.example.terminal.displaymessage\",\"respondTo\":\"r\",\"_msgId\":\"5\",\"_ts\":\"1\","
                    + "\"payload\":{\"caption\":\"Dock\",\"message\":\"Go to dock 4\",\"buttonText\":\"Got it\"}}").getBytes(), 1, false);
            server.publish("agents/dev1", ("{\"message\":\"com.taltelor.evolve.picture\",\"respondTo\":\"r\",\"_msgId\":\"6\",\"_ts\":\"1\","
                    + "\"payload\":{\"CAPTION\":\"Pallet 7\"}}").getBytes(), 1, false);
            server.disconnect();
            server.close();
            await(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.taltelor.evolve.WORKFLOW".equals(i.getAction())));
            Activity display = nextScreen();
            assertTrue(display instanceof o.DisplayActivity);
            String shown = o.StandIns.text(display.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Dock|") && shown.contains("Go to dock 4|") && shown.contains("Got it|"));
            display.findViewById(R.id.first_button).performClick(); // closes the message; the queued picture command shows next
            Activity picture = nextScreen();
            await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return display.isFinishing();
            });
            assertTrue(picture instanceof PictureAPIActivity);
            assertTrue(o.StandIns.text(picture.getWindow().getDecorView()).contains("Pallet 7|"));

            // Broker restart: the client reconnects by itself and subscribes again.
            broker.stopServer();
            await(() -> MqttManager.getInstance().connectionState == 0);
            broker = startBroker();
            await(() -> MqttManager.getInstance().connectionState == 1);
            assertEquals("42", requestDeviceInfo("42").getString("_msgId"));

            // A second restart drops the link with the same reason; it is reported again.
            broker.stopServer();
            await(() -> MqttManager.getInstance().connectionState == 0);
            broker = startBroker();
            await(() -> MqttManager.getInstance().connectionState == 1);
        } finally {
            agent.destroy();
            broker.stopServer();
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
        }
    }
}
