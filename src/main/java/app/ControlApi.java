/*
 * Routes a control broadcast to one device or service handler, chosen by the TARGET extra and
 * then, for most targets, by the INSTRUCTION extra. Handlers keep no state here: they read and
 * update static fields of other classes (ZebraHudState, BelrivioState, HanshowConfig.instance,
 * TruckSerialSupport.instance, SerialHelper.instance, ScannerSettings), creating singletons on
 * first use when they are still null. Depending on the target, a handler acts on a connected
 * device directly, sends or starts intents for another app, posts toasts to the main looper, shows
 * dialogs, or schedules retries that resend the same intent. Failures are logged and never
 * rethrown to the caller.
 */
package app;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.honeywell.scanner.sdk.bt.BTConnectionType;
import com.honeywell.scanner.sdk.bt.classicbt.DeviceClassicBTConnection;
import com.honeywell.scanner.sdk.common.DeviceConnectionManager;
import com.honeywell.scanner.sdk.common.commonsetting.ScanningBarcode;

import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import agent.TruckSerialSupport;
import com.taltelor.evolve.Evolve;
import evolve.BelrivioState;
import com.taltelor.evolve.ui.settings.PreferencesActivity;

import o.BundleUtils;
import o.DialogHelper;
import o.EvolveConfig;
import o.HexStrings;
import o.Logger;
import o.PermissionDialogListener;
import o.ScanMacBarcodeActivity;
import o.ScannerSettings;
import o.SendBroadcastListener;
import o.SerialHelper;
import o.UsbPermissionWaitTask;

/**
 * Has no fields and one static entry point, so callers never create an instance; everything it
 * reads or changes lives in other classes' static state.
 */
public final class ControlApi {

    /*
        Processes the control API broadcast: the TARGET extra selects the device or service,
        the INSTRUCTION extra (or target specific extras) selects what to do with it.
     */

    public static void processControlIntent(Context context, Intent intent) {
        // The outer try catches only Exception, so an Error escapes unless a branch catches it
        // itself; the BELRIVIO_HS50 CONNECT and HONEYWELL_8680I CONNECT branches do.
        try {
            Bundle extras = intent.getExtras();
            // Both extras are read with "" as the fallback, so the switch below has a string to
            // compare; a TARGET that matches no case is logged as unknown by the default branch.
            String target = BundleUtils.get(extras, "TARGET", "");
            String instruction = BundleUtils.get(extras, "INSTRUCTION", "");
            Logger.debug("ControlAPI.controlProcessIntent() processing CONTROL API " + instruction + " on " + target);
            // Case labels are matched exactly and are case-sensitive, so "zebra_hd4000" falls
            // through to the default branch.
            switch (target) {
                case "ZEBRA_HD4000":
                    // Reads the same INSTRUCTION extra again; only "ON" and "OFF" do anything, and
                    // any other value leaves the display untouched without logging.
                    String instructionLower = BundleUtils.get(extras, "INSTRUCTION", "");
                    if (instructionLower.equals("ON")) {
                        // Both the shared hud object and the connected flag must be set; a
                        // non-null hud with connected false is treated as not connected.
                        if (ZebraHudState.hud != null && ZebraHudState.connected == true){
                            ZebraHudState.hud.setDisplayOn(true);
                        }
                        else
                        {
                            Logger.debug("ControlAPIZebraHud.controlProcessIntent() Zebra HD4000 is not connected.");
                        }
                    } else if (instructionLower.equals("OFF")) {
                        if (ZebraHudState.hud != null && ZebraHudState.connected == true){
                            ZebraHudState.hud.setDisplayOn(false);
                        }
                        else
                        {
                            Logger.debug("ControlAPIZebraHud.controlProcessIntent() Zebra HD4000 is not connected.");
                        }
                    }
                    break;

                case "PROGLOVE":
                    // Each recognised instruction below becomes one intent for the other app; an
                    // unrecognised instruction sends nothing and logs nothing.
                    String instructionPROGLOVE = BundleUtils.get(extras, "INSTRUCTION", "");
                    if (instructionPROGLOVE.equals("CONNECT")) {
                        // open the ProGlove pairing screen
                        Intent intentPROGLOVE = new Intent("android.intent.action.MAIN", null);
                        intentPROGLOVE.addCategory("android.intent.category.LAUNCHER");
                        intentPROGLOVE.setComponent(new ComponentName("de.proglove.connect", "de.proglove.coreui.activities.PairingActivity"));
                        // The context passed in may not be an Activity, and Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context; if the
                        // target package is not installed, startActivity throws and the outer
                        // catch logs it.
                        intentPROGLOVE.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentPROGLOVE);
                    } else if (instructionPROGLOVE.equals("DISCONNECT")) {
                        Intent intentPROGLOVE = new Intent("com.proglove.api.DISCONNECT", null);
                        intentPROGLOVE.addCategory("android.intent.category.DEFAULT");
                        context.sendBroadcast(intentPROGLOVE);
                    } else if (instructionPROGLOVE.equals("DISABLE_SCANNER")) {
                        Intent intentPROGLOVE = new Intent("com.proglove.api.BLOCK_TRIGGER", null);
                        intentPROGLOVE.addCategory("android.intent.category.DEFAULT");
                        // Both trigger lists are sent as empty string arrays rather than left out.
                        intentPROGLOVE.putExtra("com.proglove.api.extra.TRIGGERS_BLOCK", new String[0]);
                        intentPROGLOVE.putExtra("com.proglove.api.extra.TRIGGERS_UNBLOCK_BY", new String[0]);
                        context.sendBroadcast(intentPROGLOVE);
                    } else if (instructionPROGLOVE.equals("ENABLE_SCANNER")) {
                        Intent intentPROGLOVE = new Intent("com.proglove.api.UNBLOCK_TRIGGER", null);
                        intentPROGLOVE.addCategory("android.intent.category.DEFAULT");
                        context.sendBroadcast(intentPROGLOVE);
                    } else if (instructionPROGLOVE.equals("FEEDBACK_POSITIVE")) {
                        // The five feedback instructions differ only in the sequence id: POSITIVE
                        // sends 1, NEGATIVE 2, and SPECIAL_1 to SPECIAL_3 send 3, 4 and 5.
                        Intent intentPROGLOVE = new Intent("com.proglove.api.PLAY_FEEDBACK", null);
                        intentPROGLOVE.addCategory("android.intent.category.DEFAULT");
                        intentPROGLOVE.putExtra("com.proglove.api.extra.FEEDBACK_SEQUENCE_ID", 1);
                        context.sendBroadcast(intentPROGLOVE);
                    } else if (instructionPROGLOVE.equals("FEEDBACK_NEGATIVE")) {
                        Intent intentPROGLOVE = new Intent("com.proglove.api.PLAY_FEEDBACK", null);
                        intentPROGLOVE.addCategory("android.intent.category.DEFAULT");
                        intentPROGLOVE.putExtra("com.proglove.api.extra.FEEDBACK_SEQUENCE_ID", 2);
                        context.sendBroadcast(intentPROGLOVE);
                    } else if (instructionPROGLOVE.equals("FEEDBACK_SPECIAL_1")) {
                        Intent intentPROGLOVE = new Intent("com.proglove.api.PLAY_FEEDBACK", null);
                        intentPROGLOVE.addCategory("android.intent.category.DEFAULT");
                        intentPROGLOVE.putExtra("com.proglove.api.extra.FEEDBACK_SEQUENCE_ID", 3);
                        context.sendBroadcast(intentPROGLOVE);
                    } else if (instructionPROGLOVE.equals("FEEDBACK_SPECIAL_2")) {
                        Intent intentPROGLOVE = new Intent("com.proglove.api.PLAY_FEEDBACK", null);
                        intentPROGLOVE.addCategory("android.intent.category.DEFAULT");
                        intentPROGLOVE.putExtra("com.proglove.api.extra.FEEDBACK_SEQUENCE_ID", 4);
                        context.sendBroadcast(intentPROGLOVE);
                    } else if (instructionPROGLOVE.equals("FEEDBACK_SPECIAL_3")) {
                        Intent intentPROGLOVE = new Intent("com.proglove.api.PLAY_FEEDBACK", null);
                        intentPROGLOVE.addCategory("android.intent.category.DEFAULT");
                        intentPROGLOVE.putExtra("com.proglove.api.extra.FEEDBACK_SEQUENCE_ID", 5);
                        context.sendBroadcast(intentPROGLOVE);
                    }

                    break;

                case "SET_SLUID":
                    // getStringExtra returns null when SLUID is missing, so a broadcast without it
                    // overwrites any stored value with null.
                    String sluidstring = intent.getStringExtra("SLUID");
                    new SluidStore();
                    // The value lives in a static field, so it is shared by all later readers of
                    // SluidStore.sluid until the next SET_SLUID.
                    SluidStore.sluid = sluidstring;
                    break;

                case "FETCHCORE":
                    // Delegates the whole broadcast to o.ControlApi, a different class with the
                    // same simple name, passing the INSTRUCTION value and the original intent so
                    // it can read further extras.
                    o.ControlApi.processControlIntent(context, BundleUtils.get(extras, "INSTRUCTION", ""), intent);
                    break;

                case "BELRIVIO_HS50":
                    String instructionBELRIVIO = BundleUtils.get(extras, "INSTRUCTION", "");

                    // Bluetooth must be on and its permissions granted before any instruction
                    // runs; each failed check posts a toast and breaks out of the switch, so no
                    // instruction is processed.
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        Logger.error("ControlAPIBelrivio.controlProcessIntent() Bluetooth is not enabled.");
                        Runnable toastRunnable = new ToastRunnable(context, "Evolve: Belrivio control API is called, but Bluetooth is not enabled. Please turn on Bluetooth and try again.");
                        // The toast is posted through a Handler on the main looper because this
                        // method may run on a thread without a looper, and toasts need one.
                        Handler toastHandler = new Handler(Looper.getMainLooper());
                        toastHandler.post(toastRunnable);
                        break;
                    } else {
                        if (!BluetoothPermissions.isGranted(context)) {
                            Logger.error("ControlAPIBelrivio.controlProcessIntent() Bluetooth permissions is not granted.");
                            Runnable toastRunnable = new ToastRunnable(context, "Evolve: Belrivio control API is called, but Bluetooth permissions is not granted. Please grant the Bluetooth permissions to Evolve and try again.");
                            Handler toastHandler = new Handler(Looper.getMainLooper());
                            toastHandler.post(toastRunnable);
                            break;
                        }
                    }
                    // CONNECT only opens the connection screen when a device object exists and is
                    // not connected; already connected or null devices are logged and left alone.
                    if (instructionBELRIVIO.equals("CONNECT")) {
                        Logger.debug("ControlAPIBelrivio.controlProcessIntent() Running Belrivio Connect.");
                        try {
                            if (BelrivioState.device != null) {
                                if(!BelrivioState.device.isConnected())
                                {
                                    // open the Belrivio connection screen
                                    BelrivioState.device.displayConnectionActivity(false);
                                }
                                else
                                {
                                    Logger.debug("ControlAPIBelrivio.controlProcessIntent() Belrivio is already connected.");
                                }
                            }
                            else
                            {
                                Logger.debug("ControlAPIBelrivio.controlProcessIntent() Belrivio Connection is null.");
                            }

                          } catch (Throwable ex) {
                            // Catching Throwable here keeps an Error from the device library
                            // inside this branch, which the outer Exception catch would not do.
                            Logger.error("Throwable in ControlAPIBelrivio.controlProcessIntent()Belrivio_Connect: " + ex);
                        }
                    } else if (instructionBELRIVIO.equals("DISCONNECT")) {
                        Logger.debug("ControlAPIBelrivio.controlProcessIntent() Running Belrivio Disconnect.");
                        if (BelrivioState.device != null) {
                            if(BelrivioState.device.isConnected())
                            {
                                // Disconnect runs only for a connected device; the other two cases
                                // just log.
                                BelrivioConnection connection = BelrivioState.device;
                                // The launcher is built from a DisconnectCoroutine on the
                                // connection's companion with the DEVICE_SHUTDOWN_USER reason and
                                // is not stored; requireNonNull throws a NullPointerException when
                                // the companion is null, which the outer catch logs.
                                new DisconnectLauncher<>(
                                        null,
                                        new DisconnectCoroutine(
                                                Objects.requireNonNull(connection.getCompanion()),
                                                DisconnectReason.Reason.DEVICE_SHUTDOWN_USER,
                                                false,
                                                null
                                        ),
                                        1,
                                        null
                                );
                            }
                            else
                            {
                                Logger.debug("ControlAPIBelrivio.controlProcessIntent() Belrivio is already disconnected.");
                            }
                        }
                        else
                        {
                            Logger.debug("ControlAPIBelrivio.controlProcessIntent() Belrivio Connection is null.");
                        }
                    }
                    break;

                case "HANSHOW":
                    try {
                        // Either extra may be null when absent; both are passed on to sendCommand
                        // unchecked.
                        String lightCode = intent.getStringExtra("LIGHT");
                        String productCode = intent.getStringExtra("PRODUCT");

                        if (HanshowConfig.instance == null) {
                            // The shared config is created on first use, so its server fields
                            // start as whatever the constructor sets.
                            HanshowConfig.instance = new HanshowConfig();
                        }
                        HanshowConfig config = HanshowConfig.instance;
                        // The server URL, key and secret must all be non-empty; otherwise a
                        // warning is logged and the break, which exits the switch from inside the
                        // try, sends nothing.
                        if (HexStrings.isNullOrEmpty(config.serverUrl) || HexStrings.isNullOrEmpty(config.serverKey) || HexStrings.isNullOrEmpty(config.serverSecret)) {
                            Logger.warn("Hanshow Hanshow API called server is not configured");
                            break;
                        }
                        if (HanshowConfig.instance == null){
                            HanshowConfig.instance = new HanshowConfig();
                        }
                        // Note the argument order: the product code first, then the light code,
                        // the reverse of how the extras are read.
                        HanshowConfig.instance.sendCommand(productCode, lightCode);
                    } catch (Exception ex) {
                        Logger.error("Hanshow", ex);
                    }
                    break;

                case "LINDE":
                    try {
                        String action = intent.getStringExtra("ACTION");//type of action, ex: DRIVE, INVENTORY etc
                        String area = intent.getStringExtra("LINDE_AREA");//area name
                        String row = intent.getStringExtra("LINDE_ROW");//row code
                        String rowCalculation = intent.getStringExtra("LINDE_ROW_CALCULATION");//row calculation type
                        // Every extra here is a string and may be null; the three flag extras are
                        // only treated as true when they equal "1", checked further down.
                        String bay = intent.getStringExtra("LINDE_BAY");
                        String location = intent.getStringExtra("LINDE_LOCATION");
                        String level = intent.getStringExtra("LINDE_LEVEL");
                        String sideShift = intent.getStringExtra("LINDE_SIDESHIFT");
                        String showError = intent.getStringExtra("LINDE_SHOW_ERROR_MESSAGE");
                        String allowCommsRetry = intent.getStringExtra("LINDE_ALLOW_COMMS_RETRY");
                        String waitForOrderConfirmation = intent.getStringExtra("LINDE_WAIT_FOR_ORDER_CONFIRMATION");

                        // LINDE_ROW_CALCULATION is read but left out of this log line, although it
                        // is passed to the telegram builder.
                        Logger.info(String.format(Locale.getDefault(),
                                "%s Action %s, Area %s, Row %s, Bay %s, Location %s, level %s, shift %s, showError %s, retry %s, wait %s",
                                "Linde",
                                action,
                                area,
                                row,
                                bay,
                                location,
                                level,
                                sideShift,
                                showError,
                                allowCommsRetry,
                                waitForOrderConfirmation));

                        if (TruckSerialSupport.instance == null) {
                            // The shared truck support object is created on first use so that its
                            // settings can be read.
                            TruckSerialSupport.instance = new TruckSerialSupport();
                        }
                        // check if Linde Serial api is enabled
                        if ( TruckSerialSupport.instance.settings.getInt("[linde_serial_port]enabled") != 1)
                        {
                            Logger.warn("Linde Linde Serial API called while not enabled");
                            break;
                        }

                        // check if Linde Serial device is connected
                        //
                        if (SerialHelper.instance == null)
                        {
                            SerialHelper.instance = new SerialHelper();
                        }
                        // Both True and Pending count as connected, so a drive order is sent while
                        // a connection is still being set up.
                        if (SerialHelper.instance.connectionState != SerialHelper.ConnectionState.True && SerialHelper.instance.connectionState != SerialHelper.ConnectionState.Pending)
                        {
                            Logger.warn("Linde serial not connected");
                            // With LINDE_ALLOW_COMMS_RETRY absent or anything but "1", a missing
                            // connection is only logged and the order is dropped through the break
                            // further down.
                            if ( !HexStrings.isNullOrEmpty(allowCommsRetry) && "1".contentEquals(allowCommsRetry) )
                            {
                                boolean alreadyConnected = false;
                                // check if Linde Serial is already connected
                                //
                                if (SerialHelper.instance == null)
                                {
                                    SerialHelper.instance = new SerialHelper();
                                }
                                // The serial state is read a second time; if it now reads True or
                                // Pending, the same intent is broadcast again so it goes through
                                // this method once more.
                                if (SerialHelper.instance.connectionState == SerialHelper.ConnectionState.True || SerialHelper.instance.connectionState == SerialHelper.ConnectionState.Pending)
                                {
                                    alreadyConnected = true;
                                }
                                if ( alreadyConnected )
                                {
                                    // send the broadcast again now that the device is connected
                                    //
                                    context.sendBroadcast(intent);
                                }
                                else
                                {
                                    if (SerialHelper.instance == null)
                                    {
                                        SerialHelper.instance = new SerialHelper();
                                    }
                                    // While a USB permission request is pending, a timer runs
                                    // UsbPermissionWaitTask every 3000 ms after a first 3000 ms
                                    // delay, handing it the timer along with the context and
                                    // intent.
                                    if (SerialHelper.instance.permissionState == SerialHelper.PermissionState.Pending)
                                    {
                                        // permission was just requested, retry on a timer while waiting for the response

                                        Timer myTimer = new Timer();
                                        // The Timer runs its tasks on its own background thread,
                                        // not on the thread that called this method.
                                        myTimer.scheduleAtFixedRate(new UsbPermissionWaitTask(myTimer, context, intent), 3000, 3000);
                                    }
                                    else
                                    {
                                        if (SerialHelper.instance == null)
                                        {
                                            SerialHelper.instance = new SerialHelper();
                                        }
                                        // A permission dialog is shown only when a port object
                                        // exists and permission is not Granted; with no port, or
                                        // with permission granted but still no connection, the
                                        // code falls through to the not-connected dialog instead.
                                        if (SerialHelper.instance.port != null)
                                        {
                                            if (SerialHelper.instance == null)
                                            {
                                                SerialHelper.instance = new SerialHelper();
                                            }
                                            if (SerialHelper.instance.permissionState != SerialHelper.PermissionState.Granted)
                                            {
                                                // if we are in denied, show a dialog
                                                DialogHelper.showDialog(context, "Connection error", "Permission to serial device was not granted, do you want to retry?", "YES", new SendBroadcastListener(context, intent), "NO", new PermissionDialogListener(), null, null, null);
                                                break;
                                            }
                                        }
                                        // no device, or permission granted but still not connected: offer to retry the connection
                                        DialogHelper.showDialog(context, "Connection error", "Serial device is not connected, do you want to retry the connection?", "YES", new SendBroadcastListener(context, intent), "NO", new NotConnectedDialogListener(), null, null, null);
                                        break;

                                    }
                                }
                            }
                            // return if not connected
                            break;
                        }
                        else
                        {
                            // send a Linde Drive Order

                            String drive = TelegramUtil.buildTelegram(
                                    action,
                                    area,
                                    row,
                                    bay,
                                    location,
                                    level,
                                    sideShift,
                                    rowCalculation);

                            // LINDE_SHOW_ERROR_MESSAGE defaults to showing errors: absent, empty
                            // or "1" gives true, and any other value such as "0" or "true" gives
                            // false.
                            boolean showErrorBoolean = true;
                            if ( HexStrings.isNullOrEmpty(showError) || "1".contentEquals(showError)) {
                                showErrorBoolean = true;
                            } else {
                                showErrorBoolean = false;
                            }

                            // LINDE_WAIT_FOR_ORDER_CONFIRMATION works the other way round: only
                            // "1" gives true, so absent or "yes" gives false.
                            boolean waitForOrderConfirmationBoolean = false;
                            if ( !HexStrings.isNullOrEmpty(waitForOrderConfirmation) && "1".contentEquals(waitForOrderConfirmation)) {
                                waitForOrderConfirmationBoolean = true;
                            } else {
                                waitForOrderConfirmationBoolean = false;
                            }
                            Logger.info("Linde sending Serial Drive order -> [" + drive + "]");

                            if (TruckSerialSupport.instance == null)
                            {
                                TruckSerialSupport.instance = new TruckSerialSupport();
                            }
                            // showErrors is set on the shared instance before send, so it stays in
                            // force for later sends until a later broadcast changes it.
                            TruckSerialSupport.instance.showErrors = showErrorBoolean;
                            if (TruckSerialSupport.instance == null)
                            {
                                TruckSerialSupport.instance = new TruckSerialSupport();
                            }
                            // The telegram built above is handed to the shared instance together
                            // with the wait flag; the third argument is always false here.
                            TruckSerialSupport.instance.send(context, drive, false, waitForOrderConfirmationBoolean);
                        }
                    } catch (Exception ex) {
                        // Exceptions from building or sending the order, and from the dialogs, are
                        // logged here with the tag string instead of reaching the outer catch.
                        Logger.error("Linde", ex);
                    }
                    break;

                case "CHAMP_WCS":
                    // Recognised as a target but does nothing apart from this debug log.
                    Logger.debug("ControlAPI.controlProcessIntent(): Control Target '" + target + "' is not yet supported.");
                    break;

                case "HONEYWELL_8680I":
                    String instructionLowerHoneywell = BundleUtils.get(extras, "INSTRUCTION", "");
                    // The saved scanner MAC comes from the app config key
                    // "[honeywell]bt_device_mac"; an empty value later sends CONNECT to the
                    // MAC-scanning screen.
                    String honeywellMacLower = EvolveConfig.getInstance().getString("[honeywell]bt_device_mac");
                    // An unsupported SDK only logs a warning; the instruction switch below still
                    // runs.
                    if (!ScannerSettings.isSdkSupported()) {
                        Logger.warn("ControlAPIHoneywell.controlProcessIntent: Device is not supported");
                    }
                    switch (instructionLowerHoneywell) {
                        case "TRIGGER_SCANNER":
                            Logger.debug("ControlAPIHoneywell.controlProcessIntent() Running Honeywell Trigger Scanner.");
                            // A new ScanningBarcode configuration is set only when already
                            // connected; otherwise the trigger request is silently dropped.
                            if (ScannerSettings.isConnected()) {
                                ScanningBarcode config = new ScanningBarcode();
                                ScannerSettings.getConnection().setConfiguration(config);
                            }
                            break;

                        case "CONNECT":
                            Logger.debug("ControlAPIHoneywell.controlProcessIntent() Running Honeywell Connect.");
                            try {
                                // When already connected, the branch at the end only refreshes the
                                // notification and no new connection is made.
                                if (!ScannerSettings.isConnected()) {
                                    // Any existing connection manager instance is destroyed first,
                                    // so each CONNECT starts from a new classic Bluetooth instance
                                    // built on the application context rather than the caller's
                                    // context.
                                    DeviceConnectionManager.destroy();
                                    DeviceConnectionManager.createBTConnectionInstance(context.getApplicationContext(), BTConnectionType.ClassicBT);
                                    ScannerSettings.setConnection(DeviceConnectionManager.getBTConnectionInstance());
                                    // The shared scan listener is attached to every new connection
                                    // so that its callbacks reach ScannerSettings.
                                    ScannerSettings.getConnection().addConnectionListener(ScannerSettings.getScanListener());
                                    if (ScannerSettings.getConnection() != null) {
                                        // connection state 3 means connected
                                        if (ScannerSettings.getConnection().getConnectionState() != 3) {
                                            if (honeywellMacLower.length() == 0) {
                                                // no saved device yet, let the user pick one
                                                ScannerSettings.getScanListener().context = context;
                                                Intent configIntent = new Intent(context, ScanMacBarcodeActivity.class);
                                                configIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(configIntent);
                                            } else {
                                                // The saved MAC goes through formatMac and is then
                                                // written both to ScannerSettings and to the SDK's
                                                // static DeviceClassicBTConnection.MacAddress before
                                                // the scan starts.
                                                ScannerSettings.setMacAddress(ScannerSettings.formatMac(honeywellMacLower));
                                                DeviceClassicBTConnection.MacAddress = ScannerSettings.getMacAddress();
                                                ScannerSettings.getScanListener().context = context;
                                                // The device scan is started with 10000 as its first
                                                // argument and the shared listener as its callback.
                                                ScannerSettings.getConnection().startScanDevice(10000, ScannerSettings.getScanListener());
                                            }
                                        } else {
                                            Logger.debug("ControlAPIHoneywell.controlProcessIntent() Honeywell is already connected.");
                                        }
                                    } else {
                                        Logger.debug("ControlAPIHoneywell.controlProcessIntent() Honeywell BT Connection is null.");
                                    }
                                } else {
                                    // Refreshes the app's active notification builder to show the
                                    // connected state, opening PreferencesActivity when tapped.
                                    Evolve.getNotificationHelper().updateNotification(context, NotificationHelper.activeBuilder, "Connected to", "TalteLor", PreferencesActivity.class);
                                }
                            } catch (Exception ex) {
                                Logger.error("Exception in ControlAPIHoneywell.controlProcessIntent()Honeywell_Connect: " + ex);
                            } catch (Error ex) {
                                Logger.error("Error in ControlAPIHoneywell.controlProcessIntent()Honeywell_Connect: " + ex);
                            }
                            break;

                        case "DISCONNECT":
                            Logger.debug("ControlAPIHoneywell.controlProcessIntent() Running Honeywell Disconnect.");
                            if (ScannerSettings.getConnection() != null) {
                                // Disconnect is requested only in connection state 3;
                                // requireNonNull throws when disconnectDevice returns null, and
                                // the outer catch logs that.
                                if (ScannerSettings.getConnection().getConnectionState() == 3) {
                                    Objects.requireNonNull(ScannerSettings.getConnection().disconnectDevice());
                                }
                                else
                                {
                                    Logger.debug("ControlAPIHoneywell.controlProcessIntent() Honeywell is already disconnected.");
                                }
                            }
                            else
                            {
                                Logger.debug("ControlAPIHoneywell.controlProcessIntent() Honeywell Connection is null.");
                            }
                            break;
                    }
                    break;

                default:
                    // Also reached when TARGET is missing, since it was read with "" as the
                    // fallback.
                    Logger.debug("ControlAPI.controlProcessIntent(): Control Target '" + target + "' is unknown.");
                    break;
            }

        } catch (Exception e) {
            // Only the exception's string form is logged, without the stack trace.
            Logger.error("Exception in ControlAPI.controlProcessIntent(): " + e);
        }

    }
}
