package com.taltelor.evolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.taltelor.evolve.api.IModality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import common.QueueCounter;
import o.EvolveConfig;
import o.Logger;

/** J3 foreground start and startup init, J4 Messenger protocol, J5 IModality binder. */
@RunWith(RobolectricTestRunner.class)
public class EvolveAgentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsInForegroundAndRunsStartupInitialisation() throws Exception {
        shadowOf(app).clearStartedServices();
        ServiceController<EvolveAgentService> controller = Robolectric.buildService(EvolveAgentService.class).create();
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());

        // onCreate queues START_MQTT and STARTUP_INITIALIZATION to itself; deliver them as the system would.
        Intent next;
        int id = 0;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getComponent() != null && EvolveAgentService.class.getName().equals(next.getComponent().getClassName())) {
                controller.withIntent(next).startCommand(0, ++id);
            }
        }
        assertEquals(2, id);
        // Startup init registers the config observer: a reload then applies the configured log level.
        EvolveConfig.getInstance().setValue("[defaults]log_level", "5");
        EvolveConfig.getInstance().save();
        for (int i = 0; i < 50 && Logger.getInstance().logLevel != 5; i++) {
            EvolveConfig.getInstance().reload();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(5, Logger.getInstance().logLevel);
        controller.destroy();
    }

    @Test
    public void messengerRegistersAnswersStatusAndStoresExternalEvents() throws Exception {
        EvolveAgentService service = Robolectric.buildService(EvolveAgentService.class).create().get();
        Messenger agent = new Messenger(service.onBind(new Intent("com.taltelor.evolve.IQAGENT_BIND")));
        List<Message> replies = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper(), m -> replies.add(Message.obtain(m))));
        Messenger monitor = new Messenger(new Handler(Looper.getMainLooper(), m -> replies.add(Message.obtain(m))));

        Message register = Message.obtain(null, 1);
        register.getData().putString("CLIENT_NAME", "second-app");
        register.replyTo = client;
        agent.send(register);
        Message status = Message.obtain(null, 4);
        status.replyTo = monitor;
        agent.send(status);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, replies.get(0).what);
        assertEquals(4, replies.get(1).what);
        assertEquals(1, replies.get(1).getData().getInt("IQ_CLIENT_COUNT"));
        assertEquals("second-app (0 transactions)", replies.get(1).getData().getString("IQ_CLIENT_MESSENGER_1"));

        QueueCounter evolveQueue = new QueueCounter(Logger.getInstance(), "evolve");
        long stored = evolveQueue.count();
        for (String record : new String[]{"0", "1"}) {
            EvolveConfig.getInstance().setValue("[defaults]record_external_events", record);
            Message event = Message.obtain(null, 3, 7, 0);
            Bundle data = event.getData();
            data.putString("IQ_MESSAGE_URI", "com.example.scan");
            data.putString("IQ_MESSAGE_PAYLOAD", "{\"code\":\"123\"}");
            event.replyTo = client;
            agent.send(event);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Muted while record_external_events=0: only the second event is stored and acknowledged.
        assertEquals(3, replies.size());
        assertEquals(3, replies.get(2).what);
        assertEquals(7, replies.get(2).arg1);
        assertEquals(stored + 1, evolveQueue.count());
    }

    @Test
    public void modalityBinderAnswersIsReadyAndIsShowingDialog() throws Exception {
        EvolveAgentService service = Robolectric.buildService(EvolveAgentService.class).create().get();
        IModality modality = IModality.Stub.asInterface(service.onBind(new Intent("com.taltelor.evolve.api.IModality")));
        assertTrue(modality.isReady());
        assertFalse(modality.isShowingDialog());
    }
}
