package agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import com.taltelor.evolve.EvolveAgentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ZebraHudTest;
import o.EvolveConfig;
import o.Logger;
import o.SerialHelper;
import o.SerialService;

/** J27: a LINDE drive order sent by CONTROL goes to the truck over USB serial; the truck's replies post their events. */
@RunWith(RobolectricTestRunner.class)
public class TruckSerialSupportTest {
    private UsbDeviceConnection truckLink;

    /** The truck controller's side of the serial line: the next telegram the app wrote. */
    private String received() throws Exception {
        InputStream in = shadowOf(truckLink).getOutgoingDataStream();
        StringBuilder telegram = new StringBuilder();
        for (int c = in.read(); c != '>'; c = in.read()) telegram.append((char) c);
        return telegram.append('>').toString();
    }

    /** The truck controller answers; returns once the app has posted the expected event. */
    private String answer(String telegram, String event) throws Exception {
        shadowOf(truckLink).writeIncomingData(telegram.getBytes(StandardCharsets.US_ASCII));
        File events = new File(Logger.getLogDirectory(), "evolve");
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String posted = events.exists() ? new String(Files.readAllBytes(events.toPath()), StandardCharsets.ISO_8859_1) : "";
            if (posted.contains("com.taltelor.evolveagent.linde." + event + "|")) return posted;
            Thread.sleep(20);
        }
        throw new AssertionError("no " + event + " after " + telegram);
    }

    @Test
    public void lindeDriveOrderGoesOutAndTruckRepliesPostEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EvolveConfig.getInstance().setValue("[linde_serial_port]enabled", "1");
        // The truck's USB CDC serial adapter is plugged in and permitted.
        UsbInterface data = new UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[] {new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0, 50);
        configuration.setInterfaces(new Parcelable[] {data});
        IUsbSerialReader.Stub serialReader = new IUsbSerialReader.Stub() {
            @Override public String getSerial(String packageName) { return "1"; }
        };
        UsbDevice truck = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x16d0, 0x087e, 2, 0, 0, "Linde", "Truck", "1",
                new UsbConfiguration[] {configuration}, "1", false, false, false, false, false).build(serialReader);
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(truck, true);
        SerialService serial = Robolectric.setupService(SerialService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SerialService.class), serial.onBind(null));

        Robolectric.buildService(EvolveAgentService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        truckLink = SerialHelper.instance.service.socket.connection;
        assertEquals("<08I001>", received());
        answer("<13i;001;T42>", "truck.connected");
        // The hours info (working hours, maintenance interval, hours to maintenance, in tenths) asks for the temperatures.
        shadowOf(truckLink).writeIncomingData("<25i;002;12345;5000;0250>".getBytes(StandardCharsets.US_ASCII));
        String hours = answer("<17i;003;+23;+30>", "truck.operationdataupdated");
        assertEquals("<08I003>", received());
        assertTrue(hours.contains("\"working_hours\":\"1234.5\"") && hours.contains("\"hours_to_maintenance\":\"25.0\""));

        // Another USB device is unplugged: the truck's link stays.
        UsbDevice keyboard = new UsbDevice.Builder("/dev/bus/usb/001/003", 0x046d, 0xc31c, 0, 0, 0, "Logitech", "Keyboard", "1",
                new UsbConfiguration[0], "1", false, false, false, false, false).build(serialReader);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, keyboard));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("an unrelated device's removal keeps the truck link", SerialHelper.instance.service.socket != null);

        ZebraHudTest.sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "LINDE", "ACTION", "D", "LINDE_AREA", "A1",
                "LINDE_ROW", "07", "LINDE_BAY", "12", "LINDE_LOCATION", "3", "LINDE_LEVEL", "2", "LINDE_SIDESHIFT", "0");
        assertEquals("<21FD;A1;07;12;3;2;0>", received());
        answer("<06q0ACK>", "driveorder.acknowledged");
        String posted = answer("<21pD;A1;07;12;3;2;0>", "driveorder.destination.reached");
        String reached = posted.substring(posted.indexOf("linde.driveorder.destination.reached|"));
        assertTrue(reached.contains("\"row\":\"07\"") && reached.contains("\"truck_id\":\"T42\""));

        // A malformed acknowledgement counts as a refusal: the order fails and "Invalid message" is shown.
        answer("<07q0ACKK>", "driveorder.failed");
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Invalid message", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Truck not enroute", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // An order that waits for confirmation keeps the truck busy; when the truck refuses it, the next such order goes out.
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "LINDE", "ACTION", "D", "LINDE_AREA", "A1", "LINDE_ROW", "08",
                "LINDE_BAY", "12", "LINDE_LOCATION", "3", "LINDE_LEVEL", "2", "LINDE_SIDESHIFT", "0", "LINDE_WAIT_FOR_ORDER_CONFIRMATION", "1");
        assertEquals("<21FD;A1;08;12;3;2;0>", received());
        shadowOf(truckLink).writeIncomingData("<06q0NAK>".getBytes(StandardCharsets.US_ASCII));
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "LINDE", "ACTION", "D", "LINDE_AREA", "A1", "LINDE_ROW", "09",
                "LINDE_BAY", "12", "LINDE_LOCATION", "3", "LINDE_LEVEL", "2", "LINDE_SIDESHIFT", "0", "LINDE_WAIT_FOR_ORDER_CONFIRMATION", "1");
        for (int i = 0; i < 150 && shadowOf(truckLink).getOutgoingDataStream().available() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the next order stays held after the refusal", shadowOf(truckLink).getOutgoingDataStream().available() > 0);
        assertEquals("<21FD;A1;09;12;3;2;0>", received());
    }
}
