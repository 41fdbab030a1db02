package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.EvolveServerStandIn;

/** J7: the first upload without a token provisions the device; server time comes from /evolve/timestamp2. */
@RunWith(RobolectricTestRunner.class)
public class ProvisionerTest {

    @Test
    public void firstUploadProvisionsAndStoresTokenAndMqttCredentials() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        EvolveServerStandIn server = StandIns.evolveServer();
        server.mqttPort = 18830;
        server.start(StandIns.port());
        StandIns.set("[defaults]prov_uid", "agent");
        StandIns.set("[defaults]prov_pwd", "secret");
        new TimestampedLogWriter().send("com.taltelor.evolveagent.device.shake", "{}");
        SharedPrefsStore prefs = new SharedPrefsStore();
        StandIns.runQueue(app, () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "device_provisioned".equals(i.getAction())));

        assertTrue(server.tokens.containsKey(prefs.getString(app, "access_token")));
        assertEquals("agent-dev-1", prefs.getString(app, "mqtt_user"));
        assertEquals("evolve/agents/dev-1", prefs.getString(app, "mqtt_topic"));
        assertEquals("18830", prefs.getString(app, "mqtt_port"));
        server.stop();
    }

    @Test
    public void serverTimeOffsetIsTheServerClockAhead() throws Exception {
        EvolveServerStandIn server = StandIns.evolveServer();
        server.clockAheadMillis = 30000;
        server.start(StandIns.port());
        server.tokens.put("tok-1", "dev-1");
        new SharedPrefsStore().putString(RuntimeEnvironment.getApplication(), "access_token", "tok-1");

        EvolveServerTime time = new EvolveServerTime();
        time.source = EvolveConfig.getInstance();
        time.acquireServerTimeStampOffset();
        assertTrue(time.synced);
        assertEquals(30000, EvolveConfig.getInstance().getLong("[defaults]evolveserver_timestamp_offset"), 1500);
        server.stop();
    }

    @Test
    public void wrongPasswordEndsAsInvalidCredentialsAndKeepsTheMessage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        EvolveServerStandIn server = StandIns.evolveServer();
        server.start(StandIns.port());
        StandIns.set("[defaults]prov_uid", "agent");
        StandIns.set("[defaults]prov_pwd", "wrong");
        new TimestampedLogWriter().send("com.taltelor.evolveagent.device.shake", "{}");
        StandIns.runQueue(app, () -> QueueRegistry.getQueue("evolve") != null
                && "Provisioning failed: Invalid server credentials".equals(QueueRegistry.getQueue("evolve").lastError));

        SharedPrefsStore prefs = new SharedPrefsStore();
        assertEquals("", prefs.getString(app, "access_token"));
        assertNotEquals("0", prefs.getString(app, "prov_last_failed"));
        assertEquals(1, QueueStore.of("evolve").size());
        assertTrue(server.uploads.isEmpty());
        server.stop();
    }
}
