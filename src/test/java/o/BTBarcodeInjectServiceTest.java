package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

import com.taltelor.device.plugins.generic.AccessibilityInputInjection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import app.BluetoothCommsService;

/** J25: a barcode read from a Bluetooth SPP scanner reaches the injection service and is typed into the app in front. */
@RunWith(RobolectricTestRunner.class)
public class BTBarcodeInjectServiceTest {
    private static final String ACTION = "com.taltelor.device.evolve.bt.BTBarcodeInjectService.";

    private static String feed(Application app, String barcode) throws Exception {
        int before = shadowOf(app).getBroadcastIntents().size();
        shadowOf(BluetoothCommsService.getInstance().connectedThread.socket).getInputStreamFeeder().write(barcode.getBytes());
        for (int i = 0; i < 100 && shadowOf(app).getBroadcastIntents().size() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent event = sent.get(sent.size() - 1);
        assertEquals(ACTION + "BROADCASTEVENT", event.getAction());
        return event.getStringExtra(ACTION + "BROADCASTEVENT.MESSAGE");
    }

    @Test
    public void bluetoothBarcodeReachesInjectionService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ServiceController<BTBarcodeInjectService> controller = Robolectric.buildService(BTBarcodeInjectService.class).create();
        controller.withIntent(new Intent(ACTION + "INITIALIZE")).startCommand(0, 1);
        controller.withIntent(new Intent(ACTION + "CONNECT").putExtra("DEVICE_ADDRESS", "00:11:22:33:44:55")).startCommand(0, 2);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("BackgroundIntentService:BTBarcodeInjectService")) shadowOf(((HandlerThread) t).getLooper()).idle();
        }
        for (int i = 0; i < 100 && BluetoothCommsService.getInstance().connectedThread == null; i++) Thread.sleep(20);

        // Until the user has enabled the accessibility service, the scanner's user is told it is not ready.
        assertTrue(feed(app, "BT-0001").startsWith("Received [BT-0001] But injection service is not ready yet"));

        AccessibilityInputInjection service = Robolectric.setupService(AccessibilityInputInjection.class);
        AccessibilityNodeInfo field = StandIns.focusedFieldOfAnotherApp(service);
        assertEquals("", feed(app, "BT-0042"));
        assertEquals("BT-0042", shadowOf(field).getPerformedActionsWithArgs().get(0).second
                .getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        service.onDestroy();
    }
}
