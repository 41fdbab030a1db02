/*
 * Manages one USB serial connection: it binds to SerialService, picks a device, finds a driver,
 * gets permission, opens the port, and passes connects, reads and errors on to an optional
 * listener. connect does nothing until onServiceConnected has stored the service, replayed its
 * queued events and tried a first connection. usbReceiver retries on permission replies and
 * attachments and disconnects when the open device is detached. Reads collect in receiveBuffer and
 * a 500 ms timer delivers them as one message.
 */
package o;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.IBinder;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.SerialTimeoutException;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.util.Timer;

public final class SerialHelper implements ServiceConnection,SerialListener {
    static final String TAG = "SerialHelper";
    public static SerialHelper instance = null;
    public SerialListener listener = null;
    public UsbSerialPort port = null;
    public int portIndex = 0;
    public int baudRate = 9600;
    public String deviceName= "";
    public ConnectionState connectionState = ConnectionState.False;
    public PermissionState permissionState = PermissionState.Denied;
    /**
     * Shared by every instance; while true, stop leaves the service, receiver and connection in
     * place.
     */
    public static boolean keepAlive = true;

    /**
     * Text gathered from reads since the last delivery; ReceiveTimerTask empties it after passing
     * it on.
     */
    final StringBuffer receiveBuffer = new StringBuffer();
    Timer receiveTimer = null;

    public void stop(Context context){
        Logger.info(  "SerialHelper.stop");

        if (keepAlive) {
            // the connection stays open while keepAlive is set
            return;
        }

        // Each teardown step has its own try so one failure, such as unregistering a receiver that
        // was never registered, does not skip the steps after it.
        try { service.disconnect(); } catch (Exception ignored) {}
        try { context.unbindService(this); } catch (Exception ignored) {}
        try { context.unregisterReceiver(usbReceiver); } catch (Exception ignored) {}
        try { context.stopService(new Intent(context, SerialService.class)); service = null; } catch (Exception ingored){}
    }

    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;

            // Reply to the permission request made in connect; passing the non-null answer keeps
            // connect from asking again.
            if ("com.taltelor.evolve.GRANT_USB".equals(intent.getAction())) {
                Boolean granted =  intent.getBooleanExtra(  UsbManager.EXTRA_PERMISSION_GRANTED, false );
                connect(granted);
            } else if(UsbManager.ACTION_USB_DEVICE_ATTACHED.contentEquals(intent.getAction())) {
                if (intent.getExtras() == null) return;
                UsbDevice device = (UsbDevice) intent.getExtras().get(UsbManager.EXTRA_DEVICE);
                if (device == null) return;
                Logger.info(  TAG + " serial USB device attached [" + device.toString() + "]");
                connect(null);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.contentEquals(intent.getAction())) {
                if (intent.getExtras() == null) return;
                UsbDevice device = (UsbDevice) intent.getExtras().get(UsbManager.EXTRA_DEVICE);
                // Only a detach of the device behind the open port disconnects; other devices are
                // ignored.
                if (device == null || service == null || port == null || !device.equals(port.getDriver().getDevice())) return;
                Logger.info(  TAG + " serial USB device detached [" + device.toString() + "]");
                disconnect();
            }
        }
    };

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder){
        service = ((SerialService.SerialBinder) iBinder).getService();
        synchronized (service) {
            service.listener = this;
        }

        // replay the events the service queued before this helper was bound
        for (SerialService.QueueItem r : service.queue1) {
            // Each queued item goes through the same handler a live event would, so
            // connectionState and the outer listener stay in step; queue1 is replayed before
            // queue2.
            switch (r.type) {
                case Connect:     onSerialConnect(service); break;
                case ConnectError: onSerialConnectError(service, r.exception); break;
                case Read:        onSerialRead(service, r.data); break;
                case IoError:   onSerialIoError(service, r.exception); break;
            }
        }
        for (SerialService.QueueItem r : service.queue2) {
            switch (r.type) {
                case Connect:     onSerialConnect(service); break;
                case ConnectError: onSerialConnectError(service, r.exception); break;
                case Read:        onSerialRead(service, r.data); break;
                case IoError:   onSerialIoError(service, r.exception); break;
            }
        }
        // Cleared after replay so a later rebind does not deliver the same events twice.
        service.queue1.clear();
        service.queue2.clear();

        // Null means this is an ordinary attempt, not a reply to a permission request.
        connect(null);
    }

    /**
     * permissionGranted is null for an ordinary attempt and holds the system's answer when called
     * from the permission broadcast. Each failure returns early after logging: unbound service, no
     * matching device or driver, port index out of range, or permission pending or denied.
     */
    public void connect(Boolean permissionGranted) {
        UsbDevice device = null;

        if(service == null){
            Logger.info( TAG + " Serial service not yet started");
            return;
        }

        UsbManager usbManager = (UsbManager) service.getBaseContext().getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            Logger.info( TAG + " serial connection failed: could not initialize usb manager");
            return;
        }

        if (usbManager.getDeviceList() == null) {
            Logger.info(TAG + " serial connection failed: usb device not found");
        } else {
            // without a configured device name the last listed device is used
            UsbDevice lastDevice = null;
            boolean deviceFound = false;
            for (UsbDevice v : usbManager.getDeviceList().values()) {
                if(v == null) {
                    continue;
                }
                String uniqueName = v.getManufacturerName() + "/" + v.getProductName();
                Logger.debug( TAG + " device found " + uniqueName);
                lastDevice = v;
                // A device matches when the configured name contains "manufacturer/product",
                // ignoring case; for example deviceName "Maker/Board v2" matches a device
                // reporting Maker and Board. A missing part appears as the text null.
                if (!HexStrings.isNullOrEmpty(deviceName) && deviceName.toLowerCase().contains(uniqueName.toLowerCase())) {
                    deviceFound = true;
                    break;
                }
            }
            // With a name configured but unmatched, device stays null; with no name, lastDevice is
            // the last non-null entry, or null for an empty list.
            if (!HexStrings.isNullOrEmpty(deviceName) && !deviceFound)
                Logger.info(TAG + " connection failed: configured usb device not found");
            else
                device = lastDevice;
        }
        if (device == null) {
            Logger.info( TAG + " connection failed: usb device not found");
            return;
        }
        final UsbSerialProber prober = UsbSerialProber.getDefaultProber();
        UsbSerialDriver driver = prober.probeDevice(device);
        if (driver == null) {
            // fall back to the CDC ACM driver for this vendor/product id
            ProbeTable customTable = new ProbeTable();
            customTable.addProduct(0x16d0, 0x087e, CdcAcmSerialDriver.class);
            UsbSerialProber customProber = new UsbSerialProber(customTable);
            driver = customProber.probeDevice(device);
        }

        if (driver == null) {
            Logger.info( TAG + " connection failed: no driver for device");
            return;
        }
        // portIndex is zero-based, so index 1 needs at least two ports.
        if (driver.getPorts().size() < portIndex + 1) {
            Logger.info(  TAG + " connection failed: not enough ports at device");
            return;
        }

        port = driver.getPorts().get(portIndex);
        UsbDeviceConnection usbConnection = usbManager.openDevice(driver.getDevice());
        // Permission is requested only on an ordinary attempt; when the grant broadcast brings
        // connect back with a non-null answer, a still-missing connection falls to the failure
        // branch instead of asking again.
        if(usbConnection == null && permissionGranted == null && !usbManager.hasPermission(driver.getDevice())) {
            Intent grantIntent = new Intent("com.taltelor.evolve.GRANT_USB");
            grantIntent.setPackage(service.getBaseContext().getPackageName());
            // FLAG_MUTABLE lets the system add EXTRA_PERMISSION_GRANTED to the broadcast that
            // usbReceiver reads.
            PendingIntent usbPermissionIntent = PendingIntent.getBroadcast(service.getBaseContext(), 0, grantIntent, PendingIntent.FLAG_MUTABLE);
            usbManager.requestPermission(driver.getDevice(), usbPermissionIntent);
            permissionState = PermissionState.Pending;
            return;
        }
        if (usbConnection == null) {
            if (!usbManager.hasPermission(driver.getDevice())) {
                Logger.warn( TAG + " connection failed: permission denied");
                permissionState = PermissionState.Denied;
            }
            else
                Logger.warn( TAG + " connection failed: open failed");
            return;
        }
        permissionState = PermissionState.Granted;

        // Pending lasts until onSerialConnect sets True or a failure path calls disconnect, which
        // sets False.
        connectionState = ConnectionState.Pending;
        SerialSocket usbIoManager = null;
        try {
            port.open(usbConnection);
            // 8 data bits, 1 stop bit, no parity at baudRate, 9600 unless changed.
            port.setParameters(baudRate, 8, 1, UsbSerialPort.PARITY_NONE);

            usbIoManager = new SerialSocket(service.getApplicationContext(),usbConnection, port);
            usbIoManager.listener = service;
            usbIoManager.context.registerReceiver(usbIoManager.disconnectReceiver, new IntentFilter("com.taltelor.evolve.Disconnect"));
            usbIoManager.serialPort.setDTR(true);
            usbIoManager.serialPort.setRTS(true);
            usbIoManager.ioManager = new SerialIoManager(usbIoManager.serialPort, usbIoManager);
            if (usbIoManager.ioManager.state != SerialIoManager.State.STOPPED) {
                throw new IllegalStateException("already started");
            }
            new Thread(usbIoManager.ioManager, usbIoManager.ioManager.getClass().getSimpleName()).start();
            service.socket = usbIoManager;
            service.connected = true;
            onSerialConnect(service.getBaseContext());
        } catch (Exception e) {
            // Cleanup here covers failures before the socket was stored in the service: the
            // receiver is unregistered and the port and USB connection are closed directly. After
            // that point, disconnect, called from onSerialConnectError, shuts the socket down
            // instead.
            if (service.socket != usbIoManager || usbIoManager == null) {
                if (usbIoManager != null) {
                    try { usbIoManager.context.unregisterReceiver(usbIoManager.disconnectReceiver); } catch (Exception ignored) {}
                }
                try { port.close(); } catch (Exception ignored) {}
                usbConnection.close();
            }
            onSerialConnectError(service.getBaseContext(), e);
        }
    }

    public SerialService service = null;

    /**
     * Resets state and closes the socket. It dereferences service, so service must be set; the
     * detach handler checks this first.
     */
    void disconnect() {
        connectionState = ConnectionState.False;
        service.connected = false;
        service.stopForeground(true);
        if (service.socket != null) {
            service.socket.disconnect();
            service.socket = null;
        }
        port = null;
    }

    public void send(String str) {
        // Sending needs both the service and a completed connection; otherwise the call is logged
        // and dropped.
        if(service == null || connectionState != ConnectionState.True) {
            Logger.warn( TAG + " send while not connected");
            return;
        }
        try {
            // Uses the platform default charset, matching how onSerialRead decodes.
            byte[] msg = str.getBytes();

            if(!service.connected) throw new IOException( "not connected");

            UsbSerialPort p = service.socket.serialPort;
            if (p == null)  throw new IOException( "not connected");
            p.write(msg, 2000);

            Logger.info( TAG + " " + str + "  Sent");

        } catch (SerialTimeoutException e) {
            Logger.error( TAG + " error sending " + str + " write timeout: " + e.getMessage());
        } catch (Exception e) {
            Logger.error( TAG + " error sending " + str + " error: " + e.getMessage());
            onSerialIoError(service.getBaseContext(),e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        service = null;
    }

    //
    // SerialListener
    //
    @Override
    public void onSerialConnect(Context context) {
        Logger.info(  TAG + " serial connected");
        connectionState = ConnectionState.True;
        if(listener != null){
            listener.onSerialConnect(context);
        }
    }

    @Override
    public void onSerialConnectError(Context context, Exception e) {
        Logger.info(  TAG + " serial connection failed: " +  e.getMessage());
        disconnect();
        if(listener != null){
            listener.onSerialConnectError(context, e);
        }
    }

    @Override
    public void onSerialIoError(Context context,Exception e) {
        Logger.info(  TAG + " serial connection lost: " +  e.getMessage());
        disconnect();
        if(listener != null){
            listener.onSerialIoError(context,e);
        }
    }

    @Override
    public void onSerialRead(Context context, byte[] data) {

        // Chunks are decoded with the default charset and appended, so a message split across
        // reads is joined.
        receiveBuffer.append(new String(data));
        if(receiveTimer != null){
            receiveTimer.cancel();
            receiveTimer = null;
        }
        // Each read restarts a 500 ms quiet timer: chunks at 0, 200 and 400 ms are delivered
        // together at about 900 ms.
        receiveTimer = new Timer();
        receiveTimer.schedule(new ReceiveTimerTask(this, context), 500);
    }


    /**
     * Set to False by disconnect, Pending when connect starts opening the port, and True by
     * onSerialConnect.
     */
    public enum ConnectionState {
        False, Pending, True
    }

    /**
     * Pending while a permission request is outstanding, Granted once the device opened, Denied
     * when opening failed without permission.
     */
    public enum PermissionState {
        Denied, Granted, Pending
    }
}
