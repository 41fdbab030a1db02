/*
 * Bridges a truck's serial link and a messaging client: it parses incoming telegrams, keeps the
 * truck's latest readings in fields, and posts each event as a JSON message. On connect it asks
 * for the truck id. A 'b' telegram triggers an 002 query, whose reply triggers an 003 query, and
 * the 003 reply posts all the collected operation data. Drive commands of type F sent with caching
 * enabled go out one at a time: while one is busy a newer one is parked, and a NAK, a completion
 * or a new status error frees the slot and sends the parked command. start configures and binds
 * the serial helper and registers this object as its listener.
 */
package agent;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.ClientIdProvider;
import app.TelegramException;
import app.TelegramUtil;
import o.DialogHelper;
import o.EvolveConfig;
import o.HexStrings;
import o.Logger;
import o.MessagingClient;
import o.SerialHelper;
import o.SerialListener;
import o.SerialService;
import o.DismissingDialogClickListener;

/**
 * Instances are stateful, so serial callbacks and send calls act on shared fields such as truckId,
 * orderId, busy and pendingCommand.
 */
public final class TruckSerialSupport implements SerialListener {

    public EvolveConfig settings = EvolveConfig.getInstance();
    public static TruckSerialSupport instance;
    //connection parameters
    enum ConnectionState {unknown, introducing, introduced}
    /**
     * Moves from unknown to introducing when the connection opens, and to introduced on the first
     * 001 info reply after that; only that transition posts truck.connected.
     */
    private ConnectionState state = ConnectionState.unknown;
    /**
     * Gates the dialogs shown for a NAK reply and for a new non-zero status code; the failure
     * messages are posted either way.
     */
    public boolean showErrors = true;
    /*The following are used to enforce that a single nav command is sent at a time and any
      subsequently received commands are held until current nav command has been completed*/
    private boolean busy = false;
    /**
     * Holds at most one parked command; a later F command arriving while busy overwrites it. An
     * empty string means nothing is parked.
     */
    private String pendingCommand = "";
    /**
     * The retry flag of the parked command, passed back to send when it is released.
     */
    private boolean pendingRetry = false;

    //truck parameters
    private String truckId = "", workingHours = "", acknowledgedOrderId = "";
    /**
     * orderId is generated when an F command is sent and used for NAK failures, while
     * acknowledgedOrderId is copied from it on ACK and used for reached, completed, status
     * failures and I/O errors.
     */
    private String maintenanceInterval = "", hoursToMaintenance = "", orderId = "";
    private String driveTemp = "", pumpTemp = "", operationHours = "", batteryLevel = "", lastStatus
        = "";

    /**
     * Sends the 001 query with retry set, so no driveorder.sent message is posted, then marks the
     * introduction as in progress so the reply posts truck.connected.
     */
    @Override
    public final void onSerialConnect(Context context) {
        this.send(context, "<08I001>", true, false);
        this.state = ConnectionState.introducing;
    }

    @Override
    public final void onSerialRead(Context context, byte[] data) {
        String received = new String(data);
        // Both framing styles are reduced to '<' and '>' so a single split on '>' separates the
        // telegrams and drops their closing markers.
        String normalized = received.replace("STX", "<").replace("ETX", ">");
        String[] telegrams = normalized.split(">");
        int index = 0;
        while(index < telegrams.length) {
            telegrams[index] = telegrams[index].trim();
            // Each piece gets its terminator back in the framing style of the incoming data, e.g.
            // "STX12bABCETX" becomes "<12bABC>", splits to "<12bABC", then becomes "<12bABCETX"
            // and, after the next step, "STX12bABCETX" again.
            String terminated = new StringBuilder().append(telegrams[index]).append((received.trim().startsWith("STX") ? "ETX" : ">")).toString();
            telegrams[index] = terminated;
            if(received.trim().startsWith("STX")) {
                telegrams[index] = telegrams[index].replace("<", "STX");
            }

            ++index;
        }

        // Each telegram is handled on its own; an exception in one is logged by the catch below
        // and the loop moves on to the next.
        for(String telegram : telegrams) {
            try {
                // the third payload character selects the telegram type
                String type = TelegramUtil.unwrap(telegram).substring(2, 3);
                switch(type) {
                    case "i": {
                        // Info replies are ';'-separated: field 1 is the info type, and the later
                        // fields carry the values read below.
                        String infoType = TelegramUtil.unwrap(telegram).split(";")[1];
                        if(infoType.contentEquals("001")) {
                            this.truckId = TelegramUtil.unwrap(telegram).split(";")[2];
                            StringBuilder message = new StringBuilder();
                            Logger.info(message.append("serial truck serial number received ").append(this.truckId).toString());
                            // The truck id is stored on every 001 reply, but truck.connected is
                            // posted only while an introduction is pending, so repeat queries
                            // don't announce the truck again.
                            if(this.state != ConnectionState.introducing) {
                                continue;
                            }

                            this.state = ConnectionState.introduced;
                            ContentValues connectedData = new ContentValues();
                            connectedData.put("truck_id", this.truckId);
                            // The device id is looked up again for every outgoing message rather
                            // than cached.
                            String deviceId = new ClientIdProvider().getClientId(context, this.settings);
                            connectedData.put("device_id", deviceId);
                            postIqMessage(MessagingClient.getInstance(), "truck.connected", connectedData);
                            continue;
                        }

                        if(infoType.contentEquals("002")) {
                            this.workingHours = TelegramUtil.readScaledValue(telegram);
                            // Fields 3 and 4 are in tenths of an hour, e.g. "1234" becomes 123.4
                            // and is formatted "123.4"; Locale.US keeps the decimal point a dot
                            // whatever the device locale.
                            float interval = Float.parseFloat(TelegramUtil.unwrap(telegram).split(";")[3]) / 10f;
                            this.maintenanceInterval = String.format(Locale.US, "%.1f", Float.valueOf(interval));
                            this.hoursToMaintenance = String.format(Locale.US, "%.1f", Float.valueOf(Float.parseFloat(TelegramUtil.unwrap(telegram).split(";")[4]) / 10f));
                            Logger.info("serial: truck hours info working hours " + this.workingHours + " maintenance interval " + this.maintenanceInterval + " hours to maintenance " + this.hoursToMaintenance);
                            // Continues the query chain. The 003 reply is what finally posts the
                            // combined data.
                            this.send(context, "<08I003>", true, false);
                            continue;
                        }

                        if(infoType.contentEquals("003")) {
                            this.driveTemp = TelegramUtil.unwrap(telegram).split(";")[2];
                            this.pumpTemp = TelegramUtil.unwrap(telegram).split(";")[3];
                            Logger.info("serial: truck hours info driveTemp " + this.driveTemp + " pumpTemp " + this.pumpTemp);
                            // Combines values from three telegrams: operation hours and battery
                            // level from 'b', the hour figures from 002, and the temperatures from
                            // this 003 reply.
                            ContentValues operationData = new ContentValues();
                            operationData.put("truck_id", this.truckId);
                            String deviceId = new ClientIdProvider().getClientId(context, this.settings);
                            operationData.put("device_id", deviceId);
                            operationData.put("operation_hours", this.operationHours);
                            operationData.put("battery_level", HexStrings.orDefault(this.batteryLevel, "0"));
                            operationData.put("working_hours", this.workingHours);
                            operationData.put("maintenance_interval", this.maintenanceInterval);
                            operationData.put("hours_to_maintenance", this.hoursToMaintenance);
                            // A leading plus sign is stripped from the temperatures, e.g. "+25" is
                            // posted as "25".
                            operationData.put("motor_temperature", HexStrings.orDefault(this.driveTemp.replace("+", ""), "0"));
                            operationData.put("pump_temperature", HexStrings.orDefault(this.pumpTemp.replace("+", ""), "0"));
                            postIqMessage(MessagingClient.getInstance(), "truck.operationdataupdated", operationData);
                        }

                        continue;
                    }
                    case "b": {
                        // If the id is not known yet, the 001 query is sent again. Its reply sets
                        // truckId but posts truck.connected only if the state is still
                        // introducing.
                        if(HexStrings.isNullOrEmpty(this.truckId)) {
                            this.send(context, "<08I001>", true, false);
                        }

                        // Fixed-width payload: characters 3 to 6 are operation hours and
                        // characters 7 to 9 are battery level.
                        this.operationHours = TelegramUtil.unwrap(telegram).substring(3, 7);
                        this.batteryLevel = TelegramUtil.unwrap(telegram).substring(7, 10);
                        this.send(context, "<08I002>", true, false);
                        continue;
                    }
                    case "q": {
                        // The reply counts as acknowledged only when everything from payload index
                        // 4 onward is exactly "ACK", which the replace turns into "!".
                        boolean acknowledged = TelegramUtil.unwrap(telegram).replace("ACK", "!").replace("NAK", "?").substring(4).contentEquals("!");
                        ContentValues ackData = new ContentValues();
                        ackData.put("truck_id", this.truckId);
                        String deviceId = new ClientIdProvider().getClientId(context, this.settings);
                        ackData.put("device_id", deviceId);
                        ackData.put("order_id", this.orderId);
                        if(acknowledged) {
                            // Later reached, completed and status messages refer to this
                            // acknowledged id rather than to the most recently sent one.
                            this.acknowledgedOrderId = this.orderId;
                            postIqMessage(MessagingClient.getInstance(), "driveorder.acknowledged", ackData);
                            continue;
                        }

                        // A NAK fails the order that was just sent, then frees the busy slot so
                        // any parked command goes out.
                        this.reportFailure(context, this.orderId, "NAK", null);
                        this.processCachedOrder(context);
                        if(this.showErrors) {
                            DialogHelper.showDialog(context, "Invalid message", "Truck not enroute", "OK", new DismissingDialogClickListener(), "Cancel", null, null, null, null);
                        }

                        continue;
                    }
                    case "p": {
                        ContentValues reachedData = new ContentValues();
                        reachedData.put("truck_id", this.truckId);
                        String deviceId = new ClientIdProvider().getClientId(context, this.settings);
                        reachedData.put("device_id", deviceId);
                        // Reached and completed messages carry the last acknowledged order id,
                        // together with the destination fields read from the telegram.
                        reachedData.put("order_id", this.acknowledgedOrderId);
                        putDestinationFields(telegram, reachedData);
                        postIqMessage(MessagingClient.getInstance(), "driveorder.destination.reached", reachedData);
                        continue;
                    }
                    case "a": {
                        ContentValues completedData = new ContentValues();
                        completedData.put("truck_id", this.truckId);
                        String deviceId = new ClientIdProvider().getClientId(context, this.settings);
                        completedData.put("device_id", deviceId);
                        completedData.put("order_id", this.acknowledgedOrderId);
                        putDestinationFields(telegram, completedData);
                        postIqMessage(MessagingClient.getInstance(), "driveorder.completed", completedData);
                        // Completion ends the current drive order, so the busy slot is freed and
                        // any parked command is sent.
                        this.processCachedOrder(context);
                        continue;
                    }
                    case "s": {
                        // The status code is characters 1 to 3 of field 6, e.g. a field "x701"
                        // yields "701". Codes without a text of their own are reported as the raw
                        // code.
                        String statusCode = TelegramUtil.unwrap(telegram).split(";")[6].substring(1, 4);
                        String errorMessage;
                        switch(statusCode) {
                            case "700":
                                errorMessage = "Unexpected load status after Retrieve/Putaway (700)";
                                break;
                            case "701":
                                errorMessage = "Unknown horizontal coordinates (701)";
                                break;
                            case "702":
                                errorMessage = "Unexpected load status before Retrieve/Putaway (702)";
                                break;
                            case "703":
                                errorMessage = "Unknown vertical coordinates (703)";
                                break;
                            default:
                                errorMessage = statusCode;
                                break;
                        }

                        ContentValues statusData = new ContentValues();
                        statusData.put("truck_id", this.truckId);
                        String deviceId = new ClientIdProvider().getClientId(context, this.settings);
                        statusData.put("device_id", deviceId);
                        statusData.put("error_message", errorMessage);
                        // a new non-zero status is reported once as a failed order
                        if(!statusCode.contentEquals("000")) {
                            // Repeats of the same code are reported only once; lastStatus is reset
                            // to empty by every send, so the same error after a new command is
                            // reported again.
                            if(!statusCode.contentEquals(this.lastStatus)) {
                                this.reportFailure(context, this.acknowledgedOrderId, statusCode, null);
                                if(this.showErrors) {
                                    DialogHelper.showDialog(context, "Error", errorMessage, "OK", new DismissingDialogClickListener(), "Cancel", null, null, null, null);
                                }

                                // An error releases the busy slot just as completion does, so a
                                // parked command is sent even though the current order failed.
                                this.processCachedOrder(context);
                            }
                        }

                        statusData.put("action", TelegramUtil.getStatusField(telegram, "action"));
                        statusData.put("restart", TelegramUtil.getStatusField(telegram, "restart"));
                        statusData.put("fault", TelegramUtil.getStatusField(telegram, "fault"));
                        statusData.put("nominal_area", TelegramUtil.getStatusField(telegram, "nominal_area"));
                        statusData.put("nominal_row", TelegramUtil.getStatusField(telegram, "nominal_row"));
                        statusData.put("nominal_bay", TelegramUtil.getStatusField(telegram, "nominal_bay"));
                        statusData.put("nominal_location", TelegramUtil.getStatusField(telegram, "nominal_location"));
                        statusData.put("nominal_level", TelegramUtil.getStatusField(telegram, "nominal_level"));
                        statusData.put("current_area", TelegramUtil.getStatusField(telegram, "current_area"));
                        statusData.put("current_row", TelegramUtil.getStatusField(telegram, "current_row"));
                        statusData.put("current_bay", TelegramUtil.getStatusField(telegram, "current_bay"));
                        statusData.put("current_location", TelegramUtil.getStatusField(telegram, "current_location"));
                        statusData.put("current_level", TelegramUtil.getStatusField(telegram, "current_level"));
                        postIqMessage(MessagingClient.getInstance(), "truck.statusupdated", statusData);
                        // Stored even for "000", so a non-zero code that follows a success counts
                        // as new.
                        this.lastStatus = statusCode;
                        continue;
                    }
                    default: {
                        ContentValues telegramData = new ContentValues();
                        telegramData.put("truck_id", this.truckId);
                        String deviceId = new ClientIdProvider().getClientId(context, this.settings);
                        telegramData.put("device_id", deviceId);
                        telegramData.put("telegram", telegram);
                        postIqMessage(MessagingClient.getInstance(), "truck", telegramData);
                        continue;
                    }
                }
            }
            catch(Exception e) {
                Logger.warn("serial handleSingleCommand failed for [" + telegram + "]", e);
            }
        }
    }
    /**
     * Frees the busy slot and, if a command is parked, sends it. The fields are cleared before
     * calling send so that tryMarkBusy finds the slot free, marks it busy for this command and
     * lets it through; otherwise it would only be parked again.
     */
    private void processCachedOrder(Context context) {
        boolean sbsc = false;
        if(HexStrings.isNullOrEmpty(this.pendingCommand)) {
            Logger.debug("serial:LindeSupport.processCachedOrder no cached command");
            this.busy = false;
            this.pendingCommand = "";
            this.pendingRetry = false;
        } else {
            Logger.debug("serial:LindeSupport.processCachedOrder sending cached command" + this.pendingCommand + "]");
            String pc = this.pendingCommand;
            if(this.pendingRetry) {sbsc=true;}
            this.busy = false;
            this.pendingCommand = "";
            this.pendingRetry = false;
            // Passed with caching enabled, so the released command takes the busy slot in turn.
            this.send(context, pc, sbsc, true);
        }
    }
    /**
     * Reports a comms failure against the last acknowledged order; the busy slot and any parked
     * command are left as they are.
     */
    @Override
    public final void onSerialIoError(Context context, Exception error) {
        this.reportFailure(context, this.acknowledgedOrderId, "comms", error);
    }
    /**
     * order_id is left out when the given id is null or empty, and extended_reason is added only
     * when there is an exception.
     */
    private void reportFailure(Context context, String orderId, String reason, Exception error) {
        ContentValues failureData = new ContentValues();
        failureData.put("truck_id", this.truckId);
        MessagingClient sender = MessagingClient.getInstance();
        ClientIdProvider arr = new ClientIdProvider();
        failureData.put("device_id",
            arr.getClientId(context, this.settings));

        if(!HexStrings.isNullOrEmpty(orderId)) {
            failureData.put("order_id", orderId);
        }
        failureData.put("reason", reason);
        if(error != null) {
            String message = "";
            // String concatenation turns a null exception message into the text "null".
            message = message + error.getMessage();
            failureData.put("extended_reason", "serial io error:" + message);
        }

        postIqMessage(sender, "driveorder.failed", failureData);
    }
    /**
     * Parks the command if a drive order is in progress; otherwise writes it to the serial helper
     * and, unless retry is set, posts driveorder.sent. Only F commands get a fresh order id and
     * order fields; other commands are posted without them.
     */
    public final void send(Context context, String command, boolean retry, boolean commandCached) {
        if(this.tryMarkBusy(command, retry, commandCached)) {
            Logger.debug("serial:LindeSupport.send previous drive order not yet finished");
            return;
        }

        if(SerialHelper.instance == null) {
            SerialHelper.instance = new SerialHelper();
        }

        SerialHelper.instance.send(command);
        // Sending anything clears the remembered status so that the next non-zero status code is
        // reported as new.
        this.lastStatus = "";
        if(retry) {
            return;
        }

        ContentValues sentData = new ContentValues();
        sentData.put("truck_id", this.truckId);
        EvolveConfig currentSettings = this.settings;
        MessagingClient sender = MessagingClient.getInstance();
        String deviceId = new ClientIdProvider().getClientId(context, currentSettings);
        sentData.put("device_id", deviceId);
        try {
            // If the command can't be parsed, the exception is logged and driveorder.sent is still
            // posted with whatever fields were added before the failure.
            if("F".contentEquals(TelegramUtil.unwrap(command).substring(2, 3))){
                this.orderId = UUID.randomUUID().toString();
                sentData.put("order_id", this.orderId);
                TruckSerialSupport.putOrderFields(command, sentData);
            }
        }
        catch(TelegramException e){
            Logger.error("serial process send error", e);
        }
        postIqMessage(sender, "driveorder.sent", sentData);
    }

    /**
     * Returns true when the command was parked instead of sent. Only F commands sent with caching
     * enabled take part: with the slot busy they are parked, otherwise they claim the slot. Every
     * other command, and any command that fails to parse, returns false and is sent.
     */
    private boolean tryMarkBusy(String command, boolean retry, boolean commandCached) {
        boolean result = false;
        try {
            String v = TelegramUtil.unwrap(command).substring(2, 3);
            if(commandCached && "F".contentEquals(v)) {
                if (this.busy) {
                    this.pendingCommand = command;
                    this.pendingRetry = retry;
                    result = true;
                } else {
                    this.busy = true;
                }
            }
        } catch(TelegramException e){
            Logger.error("serial process send error", e);
        }

        return result;
    }

    /**
     * The action is the single payload character at index 3, right after the type character; the
     * position fields are read from the command by TelegramUtil.
     */
    private static void putOrderFields(String command, ContentValues values) throws TelegramException {
        String key = "action";
        String payload = TelegramUtil.unwrap(command);
        String start = "3";
        String end = "4";
        String action = payload.substring(Integer.parseInt(start), Integer.parseInt(end));
        values.put(key, action);
        values.put("area", TelegramUtil.getPosition(command, "area"));
        values.put("row", TelegramUtil.getPosition(command, "row"));
        values.put("bay", TelegramUtil.getPosition(command, "bay"));
        values.put("location", TelegramUtil.getPosition(command, "location"));
        values.put("level", TelegramUtil.getPosition(command, "level"));
        values.put("shift", TelegramUtil.getPosition(command, "shift"));
    }

    /**
     * Same field names as the order fields except shift, but read from the received telegram's
     * request section.
     */
    private static void putDestinationFields(String telegram, ContentValues values) throws TelegramException {
        values.put("action", TelegramUtil.getRequestField(telegram, "action"));
        values.put("area", TelegramUtil.getRequestField(telegram, "area"));
        values.put("row", TelegramUtil.getRequestField(telegram, "row"));
        values.put("bay", TelegramUtil.getRequestField(telegram, "bay"));
        values.put("location", TelegramUtil.getRequestField(telegram, "location"));
        values.put("level", TelegramUtil.getRequestField(telegram, "level"));
    }

    /**
     * Copies every key and value into a JSON object and posts it under a fixed topic prefix
     * followed by the type. A JSONException is logged, and then the message is not sent.
     */
    public static void postIqMessage(MessagingClient sender, String type, ContentValues data) {
        try {
            JSONObject json = new JSONObject();
            Iterator keys = data.valueSet().iterator();
            while(keys.hasNext()){
                Map.Entry entry = (Map.Entry)keys.next();
                json.put(((String)entry.getKey()), entry.getValue());
            }
            sender.postMessage("com.taltelor.evolveagent.linde." + type, json.toString());
        }
        catch(JSONException e){
            Logger.error("serial postIQMessage error", e);
        }
    }

    /**
     * Stops any connected or pending serial session and waits for it to end, reads port index,
     * device name and baud rate from the settings, binds the serial service when the helper has
     * none, and registers this object as the listener. The repeated null checks recreate the
     * shared helper if it is null at that point.
     */
    public final void start(EvolveConfig setting, Context context) {
        if(SerialHelper.instance == null){
            SerialHelper.instance = new SerialHelper();
        }
        SerialHelper instance = SerialHelper.instance;
        if(instance.connectionState == SerialHelper.ConnectionState.True ||
                instance.connectionState == SerialHelper.ConnectionState.Pending)
        {
            Logger.debug("Serial already connected");
            if(SerialHelper.instance == null){
                SerialHelper.instance = new SerialHelper();
            }
            SerialHelper.instance.stop(context);
            // With count starting at 10, the pre-decrement loop runs at most nine times, about
            // nine seconds of one-second sleeps, and stops early once the helper is neither
            // connected nor pending.
            int count = 10;
            // wait until the running serial service has stopped
            while(--count > 0) {
                if(SerialHelper.instance == null){
                    SerialHelper.instance = new SerialHelper();
                }
                instance = SerialHelper.instance;
                if(instance.connectionState != SerialHelper.ConnectionState.True &&
                        instance.connectionState != SerialHelper.ConnectionState.Pending)
                {
                    break;
                }
                Logger.debug("Serial attempt restarting serial service");
                try{
                    Thread.sleep(1000);
                }
                catch(InterruptedException e){
                    Logger.error("LindeSupport serial service stopping error", e);
                }
            }
        }
        if(SerialHelper.instance == null){
            SerialHelper.instance = new SerialHelper();
        }
        SerialHelper.instance.portIndex =
                setting.getInt("[linde_serial_port]port", 0);
        if(SerialHelper.instance == null){
            SerialHelper.instance = new SerialHelper();
        }
        SerialHelper.instance.deviceName = setting.getValue("[linde_serial_port]usb_devices", "");
        setting.getSetting("[linde_serial_port]baud_rate");

        if(SerialHelper.instance == null){
            SerialHelper.instance = new SerialHelper();
        }
        // If no baud rate is set, the helper's current value is kept.
        SerialHelper.instance.baudRate = setting.getInt("[linde_serial_port]baud_rate", SerialHelper.instance.baudRate);
        if(SerialHelper.instance == null){
            SerialHelper.instance = new SerialHelper();
        }
        instance = SerialHelper.instance;
        Logger.debug("SerialHelper.start");
        SerialHelper.keepAlive = true;
        // The service is bound with flag 1 (Context.BIND_AUTO_CREATE) and the USB attach, detach
        // and grant receiver is registered only when the helper has no service yet.
        if(instance.service == null){
            Intent intent = new Intent(context, SerialService.class);
            context.bindService(intent, instance, 1);
            IntentFilter req = new IntentFilter("android.hardware.usb.action.USB_DEVICE_ATTACHED");
            req.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
            req.addAction("com.taltelor.evolve.GRANT_USB");
            context.registerReceiver(instance.usbReceiver, req);
        }
        if(SerialHelper.instance == null){
            SerialHelper.instance = new SerialHelper();
        }
        SerialHelper.instance.listener = this;
    }

    /**
     * Clears the identity, hour and temperature readings and releases the busy slot, dropping any
     * parked command. Battery level, operation hours, the order ids, lastStatus and the connection
     * state are left as they are.
     */
    @Override
    public final void onSerialConnectError(Context context, Exception error) {
        this.workingHours = this.hoursToMaintenance = this.maintenanceInterval = this.truckId = this.driveTemp = this.pumpTemp = "";
        this.busy = false;
        this.pendingCommand = "";
        this.pendingRetry = false;
    }
}
