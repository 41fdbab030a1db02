package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import o.SharedPrefsStore;
import o.StandIns;
import server.EvolveServerStandIn;

/** J9: the battery level goes to the server when its hourly alarm fires, and only while record_power_events is 1. */
@RunWith(RobolectricTestRunner.class)
public class EventCollectorServiceTest {

    @Test
    public void batteryLevelIsReportedOnItsHourlyAlarm() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        EvolveServerStandIn server = StandIns.evolveServer();
        server.start(StandIns.port());
        server.tokens.put("tok", "dev-1");
        new SharedPrefsStore().putString(app, "access_token", "tok");
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        StandIns.set("[defaults]record_power_events", "0");
        EventCollectorService.start(app);
        fireHourlyAlarm(alarms);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        assertEquals(0, o.QueueStore.of("evolve").size());

        // On a device set to Arabic, whose digits are not ASCII, the event still carries its time in JSON digits.
        Locale.setDefault(new Locale("ar", "EG"));
        StandIns.set("[defaults]record_power_events", "1");
        EventCollectorService.start(app);
        fireHourlyAlarm(alarms);
        StandIns.runQueue(app, () -> server.uploads.size() == 1);
        assertEquals("/evolve/com.taltelor.evolveagent.battery.level", server.uploads.get(0)[0]);
        assertTrue(server.uploads.get(0)[2].endsWith("\"payload\":{\"device_uid\":\"dev-1\", \"battery_level\":\"57\"}}"));
        assertTrue(server.uploads.get(0)[2].matches("\\{\"_ts\":[0-9]+, \"payload\":.*"));
        server.stop();
    }

    private static void fireHourlyAlarm(AlarmManager alarms) {
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) {
            if (scheduled.getIntervalMs() == 3600000L) alarm = scheduled;
        }
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        Robolectric.buildService(EventCollectorService.class, fired).create().startCommand(0, 1);
    }
}
