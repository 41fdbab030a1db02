package com.taltelor.evolve.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import o.SharedPrefsStore;
import o.StandIns;
import server.EvolveServerStandIn;

/** J9: shakes over drop_threshold and battery removal/insertion reach the server only while their record_* setting is 1. */
@RunWith(RobolectricTestRunner.class)
public class SensorServiceTest {
    private Sensor accelerometer;
    private SensorManager sensors;

    @Test
    public void shakeAndBatteryEventsReachTheServerOnlyWhenRecorded() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        EvolveServerStandIn server = StandIns.evolveServer();
        server.start(StandIns.port());
        server.tokens.put("tok", "dev-1");
        new SharedPrefsStore().putString(app, "access_token", "tok");
        StandIns.set("[defaults]drop_threshold", "20");
        StandIns.set("[defaults]record_sensor_events", "0");
        StandIns.set("[defaults]record_power_events", "0");
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Robolectric.buildService(SensorService.class, new Intent("START")).create().startCommand(0, 1);

        battery(app, true, "SN1");
        shake(30);            // the first shake only seeds
        Thread.sleep(1100);
        shake(30);            // over the threshold, not recorded
        battery(app, false, "None");
        for (int i = 0; i < 10; i++) shake(30);   // decays; may fall in a new second, so still not recorded
        StandIns.set("[defaults]record_sensor_events", "1");
        StandIns.set("[defaults]record_power_events", "1");
        Thread.sleep(1100);
        shake(30);            // below the threshold once the change has decayed
        shake(60);            // recorded
        battery(app, true, "None");
        battery(app, true, "SN2");
        battery(app, false, "None");

        StandIns.runQueue(app, () -> server.uploads.size() >= 3);
        Thread.sleep(300);
        assertEquals(3, server.uploads.size());
        assertEquals("/evolve/com.taltelor.evolveagent.device.shake", server.uploads.get(0)[0]);
        assertEquals("{\"device_uid\":\"dev-1\"}}", payload(server, 0));
        assertEquals("/evolve/com.taltelor.evolveagent.battery.inserted", server.uploads.get(1)[0]);
        assertEquals("{\"device_uid\":\"dev-1\", \"sn_inserted\":\"SN2\", \"change_type\":\"SWAP\"}}", payload(server, 1));
        assertEquals("/evolve/com.taltelor.evolveagent.battery.removed", server.uploads.get(2)[0]);
        assertEquals("{\"device_uid\":\"dev-1\", \"sn_removed\":\"SN2\"}}", payload(server, 2));
        server.stop();
    }

    @Test
    public void stickyRestartWithoutIntentWatchesTheSensorAgain() {
        Context app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // Android restarts a sticky service with a null intent.
        SensorService service = Robolectric.buildService(SensorService.class).create().get();
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(sensors).hasListener(service));
    }

    private static String payload(EvolveServerStandIn server, int i) {
        String body = server.uploads.get(i)[2];
        return body.substring(body.indexOf("\"payload\":") + 10);
    }

    private void shake(float magnitude) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{magnitude, 0, 0}).build());
    }

    private static void battery(Context app, boolean present, String serial) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", present)
                .putExtra("level", 80).putExtra("serialnumber", serial));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
