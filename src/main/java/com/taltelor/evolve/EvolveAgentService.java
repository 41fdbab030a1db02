/*
 * Runs the agent's long-lived Android service. onCreate makes it a foreground service where the
 * platform and app state require it, starts a worker HandlerThread, applies managed app
 * restrictions, loads device modules and then sends itself an MQTT start intent and a
 * startup-initialization intent. onStartCommand queues each intent onto ServiceHandler, which
 * starts or stops the MQTT client and, on initialization, registers this service as observer of
 * four observables whose events update() turns into queue processing, notifications or device-info
 * requests. onBind hands out either the modality binder or a Messenger whose IncomingHandler keeps
 * the shared client maps for registration, event data, status and forwarded actions.
 */
package com.taltelor.evolve;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.taltelor.evolve.api.Modality;
import com.taltelor.evolve.events.SensorService;
import com.taltelor.evolve.ui.settings.PreferencesActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

import internal.DeviceProvisionedFilter;
import o.EvolveServerTime;
import o.QueueProcessorService;
import o.DeviceInfoRequestHandler;
import app.NetworkStateMonitor;
import o.DataQueueObservable;
import core.DebugEvent;
import o.TimestampedLogWriter;
import o.Logger;
import o.MqttClientRegistry;
import o.MqttClient;
import o.MqttClientSource;
import app.NotificationHelper;
import internal.ConfigReloadedFilter;
import o.EvolveConfig;
import app.DeviceModules;
import o.RestrictionsReceiver;
import o.ServiceStarter;
import o.InMessageService;
import common.EventCollectorService;
import o.HexStrings;

/**
 * Implements Observer so that the four observables registered during startup initialization call
 * update() on this instance.
 */
public class EvolveAgentService extends Service implements Observer {
    private static final String TAG = "EvolveAgentService";
    /**
     * Null until startClient runs on the worker thread; stopClient and onDestroy read it, and
     * nothing resets it to null.
     */
    private MqttClientSource mqttClientSource;
    /**
     * Registered client messengers with their names and transaction counts.
     */
    Hashtable<Messenger, String> clientNames = new Hashtable<>();
    /**
     * Keyed by the same Messenger as clientNames; IncomingHandler adds and removes entries in both
     * maps together, starts each count at 0 and adds one per accepted event message.
     */
    Hashtable<Messenger, Long> clientTransactionCounts = new Hashtable<>();
    private DeviceModules receiverRegistry = new DeviceModules();
    /**
     * IncomingHandler is built with no looper argument, so it uses the looper of the thread that
     * constructs the service; onBind returns this binder for every intent that does not ask for
     * the modality API.
     */
    private Messenger messenger = new Messenger(new IncomingHandler(this));
    /**
     * Registered in startup initialization and unregistered in onDestroy, like the next three;
     * update() tells all four apart by reference identity.
     */
    private ConfigReloadedFilter preferenceObservable = new ConfigReloadedFilter();
    private DeviceProvisionedFilter clientObservable = new DeviceProvisionedFilter();
    private DataQueueObservable dataQueueObservable = new DataQueueObservable();
    private NetworkStateMonitor connectivityObservable = new NetworkStateMonitor();
    /**
     * Its receiver is registered with the application context in onCreate and unregistered in
     * onDestroy.
     */
    private final RestrictionsReceiver restrictionsReceiver = new RestrictionsReceiver();
    /**
     * Static and shared by all instances; the constructor switches it to GMT each time an instance
     * is made.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private Modality modality = new Modality();
    /**
     * Both are assigned in onCreate and read from onStartCommand and onDestroy, and volatile makes
     * those assignments visible across threads.
     */
    private volatile Looper looper;
    private volatile ServiceHandler commandHandler;

    public EvolveAgentService() {
        Log.i("LIFECYCLE", "EvolveAgentService() constructor");
        Logger.debug("EvolveAgentService.EvolveAgentService() constructor");
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Lazily creates the shared server-time object with the config as its source; the same
        // guard is repeated for message codes 3 and 4 below.
        if(EvolveServerTime.instance == null) {
            EvolveServerTime.instance = new EvolveServerTime();
            EvolveServerTime.instance.source = EvolveConfig.getInstance();
        }
        
        EvolveServerTime.instance.acquireServerTimeStampOffset();
    }

    /**
     * Runs on the HandlerThread created in onCreate, so intents are handled one at a time, off the
     * main thread, in the order onStartCommand queued them.
     */
    final class ServiceHandler extends Handler {
        private EvolveAgentService service = EvolveAgentService.this;

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // The Intent put in obj by onStartCommand; null intents never get here because
            // onStartCommand returns before queueing them.
            Intent intent = (Intent) msg.obj;
            String action = intent.getAction();

            if(action != null) {
                Logger.debug(TAG + ".onHandleIntent(" + action + ")");

                if ("IQAGENT_SERVICE_ACTION_START_MQTT".contentEquals(action)) {
                    // The client starts only when "[defaults]server" reads exactly 1; with the key
                    // absent the default 0 keeps MQTT off and an error is logged.
                    if(EvolveConfig.getInstance().getInt("[defaults]server", 0) == 1) {
                        service.startClient();
                    } else {
                        Logger.error("No server flag is set, no starting for MQTT client");
                    }
                } else if ("IQAGENT_SERVICE_ACTION_RESTART_MQTT".contentEquals(action)) {
                    // Restart always stops first, so a restart while the server flag is no longer
                    // 1 ends up just stopping the client.
                    service.stopClient();
                    if(EvolveConfig.getInstance().getInt("[defaults]server", 0) == 1) {
                        service.startClient();
                    }
                } else if ("IQAGENT_SERVICE_ACTION_STOP_MQTT".contentEquals(action)) {
                    service.stopClient();
                } else if ("IQAGENT_STARTUP_INITIALIZATION".contentEquals(action)) {
                    //Initialize our messenger facility first.
                    InMessageService.sendNext(service.getBaseContext());
                    //Register the observers
                    service.preferenceObservable.register(service.getBaseContext(), service);
                    // These four registrations come after the messenger facility starts and before
                    // the sensor, event collector and queue processor start, so later
                    // notifications reach update().
                    service.clientObservable.register(service.getBaseContext(), service);
                    service.dataQueueObservable.register(service.getBaseContext(), service);
                    service.connectivityObservable.register(service.getBaseContext(), service);
                    //Start the sensor service
                    SensorService.start();
                    //Run the startup tasks
                    EventCollectorService.start(service.getApplicationContext());
                    //Update the connection controller
                    QueueProcessorService.start(service.getApplicationContext(), true);
                }
            }
        }
    }

    /**
     * Dispatches on which observable fired; any exception from a branch is caught and logged so it
     * does not propagate back into the notifying observable.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if(o == preferenceObservable) {
                Logger logger = Logger.getInstance();

                int level = EvolveConfig.getInstance().getInt("[defaults]log_level", 0);
                // Only levels 0 to 6 are applied; for example a configured 7 or -1 leaves the
                // previous logLevel as it is.
                if(level >= 0 && level <= 6) {
                    logger.logLevel = level;
                }
                int console = EvolveConfig.getInstance().getInt("[defaults]log_console", 0);
                // Any nonzero value turns echo to logcat on; a missing key gives 0 and turns it
                // off.
                Logger.getInstance().echoToLogcat = console != 0;
                
                QueueProcessorService.start(getBaseContext(), true);
            } else if(o == clientObservable) {
                // arg is cast to an Intent; only the DeviceProvisionedFilter trigger action starts
                // the queue processor, and other actions are ignored.
                String message = ((Intent) arg).getAction();
                if(DeviceProvisionedFilter.TRIGGER_NAME.contentEquals(message)) {
                    QueueProcessorService.start(getBaseContext(), false);
                }
            } else if(o == dataQueueObservable) {
                Intent intent = (Intent) arg;

                // Only data-queue event intents are handled; anything else returns without action.
                if( ! "DATA_QUEUE_EVENT_ACTION".contentEquals(intent.getAction())) {
                    return;
                }

                String event = intent.getStringExtra("DATA_QUEUE_EVENT_NAME_EXTRA");

                if( "DATA_QUEUE_EVENT_ENTRY_QUEUED".contentEquals(event)) {
                    QueueProcessorService.start(getBaseContext(), false);
                } else if( "DATA_QUEUE_EVENT_OVERFLOW".contentEquals(event)) {
                    String queueName = intent.getStringExtra("DATA_QUEUE_NAME_EXTRA");

                    // An overflow event with no queue name produces no notification.
                    if(HexStrings.isNullOrEmpty(queueName)) {
                        return;
                    }

                    NotificationHelper notificationHelper = Evolve.getNotificationHelper();

                    // For a queue named "events" this builds "Queue events is overflowing, please
                    // notify the administrator".
                    StringBuilder message = new StringBuilder();
                    message.append("Queue ");
                    message.append(queueName);
                    message.append(" is overflowing, please notify the administrator");

                    // Sets maximum priority and sound on the shared active builder before posting;
                    // the clear-overflow branch below reuses the same builder without changing
                    // these settings.
                    NotificationHelper.activeBuilder.setPriority(NotificationCompat.PRIORITY_MAX).setSilent(false);
                    notificationHelper.updateNotification(getApplicationContext().getApplicationContext(), NotificationHelper.activeBuilder, "Evolve Agent Errors", message.toString(), PreferencesActivity.class);
                } else if( "DATA_QUEUE_EVENT_CLEAROVERFLOW".contentEquals(event)) {
                    Evolve.getNotificationHelper().updateNotification(getApplicationContext().getApplicationContext(), NotificationHelper.activeBuilder, "Evolve", "Queue processing is OK", PreferencesActivity.class);
                }
            } else if (o == connectivityObservable) {
                    // Every connectivity notification runs a fresh DeviceInfoRequestHandler with
                    // null second and third arguments.
                    new DeviceInfoRequestHandler().handle(getApplicationContext(), null, null);
            }
        } catch(Exception exception) {
            Logger.error(TAG + ".update exception", exception);
        }
    }

    /**
     * Schedules the given action to be delivered to this service in 20 seconds.
     */
    public static void scheduleAction(Context context, String action) {
        // Request code 0 plus an intent that differs only by action means each action has its own
        // PendingIntent; FLAG_CANCEL_CURRENT replaces an earlier one for the same action, so
        // rescheduling an action moves its alarm rather than adding a second.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, ServiceStarter.buildServiceIntent(context, EvolveAgentService.class, action), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts time since boot including sleep and wakes the device;
        // 20000 ms is the 20-second delay, and on newer platforms set() lets the system deliver it
        // inexactly.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 20000, pendingIntent);
    }


    /**
     * Cancels a scheduled action.
     */
    public static void cancelAction(Context context, String action) {
        // Built with the same arguments as scheduleAction, so the alarm it targets is the one
        // scheduled for the same action.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, ServiceStarter.buildServiceIntent(context, EvolveAgentService.class, action), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public static void cancelScheduledAction(Context context, String action) {
        cancelAction(context, action);
    }


    /**
     * Order matters here: the foreground notification comes first, the worker thread and
     * commandHandler must exist before the self-start intents at the end reach onStartCommand, and
     * restrictions and modules are applied before those intents run.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Logger.debug(TAG + ".onCreate()");

        //Run as a foreground service on Android O and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Evolve.getNotificationHelper();
                // Builders are initialized and an "Active" notification posted only when either
                // shared builder is still missing, so repeated creations reuse the existing ones.
                if(NotificationHelper.activeBuilder == null || NotificationHelper.errorBuilder == null) {
                    Evolve.getNotificationHelper().initialize(getApplicationContext(), 2131230888, PreferencesActivity.class);
                    Evolve.getNotificationHelper().updateNotification(getApplicationContext().getApplicationContext(), NotificationHelper.activeBuilder, "Active", "Evolve is active in the background", PreferencesActivity.class);
                }

                NotificationHelper notificationHelper = Evolve.getNotificationHelper();
                Context context = getApplicationContext();
                // Checked again so both builders exist before the active one is built for
                // startForeground.
                if(NotificationHelper.activeBuilder == null || NotificationHelper.errorBuilder == null) {
                    notificationHelper.initialize(context.getApplicationContext(), 2131230888, PreferencesActivity.class);
                }

                NotificationCompat.Builder builder = NotificationHelper.activeBuilder;
                // startForeground with notification id 1 is skipped while the app is in the
                // foreground.
                if(!Evolve.isInForeground()) {
                    startForeground(1, builder.build());
                }
            } catch (Exception ex) {
                // A failure here is only logged as a warning; onCreate continues and the service
                // keeps running without a foreground notification.
                Logger.warn(TAG + ".requireForeground failed " + ex.getMessage());
            }
        }

        HandlerThread thread = new HandlerThread("IntentService[EvolveAgentService]");
        // The thread must be started before getLooper, which waits for the looper to be ready.
        thread.start();

        looper = thread.getLooper();
        commandHandler = new ServiceHandler(looper);

        RestrictionsReceiver restrictionsReceiver = this.restrictionsReceiver;
        Context applicationContext = getApplicationContext();
        try {
            // Listens for later restriction changes, then processes the current restrictions right
            // away; any failure, such as the restrictions manager being unavailable, is logged and
            // onCreate carries on.
            IntentFilter filter = new IntentFilter("android.intent.action.APPLICATION_RESTRICTIONS_CHANGED");
            applicationContext.registerReceiver(restrictionsReceiver.receiver, filter);
            restrictionsReceiver.restrictionsManager = (RestrictionsManager) applicationContext.getSystemService(Context.RESTRICTIONS_SERVICE);
            RestrictionsReceiver.processRestrictions(restrictionsReceiver.restrictionsManager.getApplicationRestrictions());
        } catch (Exception exception) {
            Logger.error("ConfiguredPreferences.initialize", exception);
        }

        DeviceModules.onLoad(EvolveConfig.getInstance(), getBaseContext(), PreferencesActivity.class);

        // Both start requests come back through onStartCommand and run on the worker thread after
        // onCreate returns; the second setStartedInBackground call overwrites the first, so the
        // stored flag reflects the initialization start.
        boolean startClient = (ServiceStarter.startServiceWithAction(Evolve.getContext(), EvolveAgentService.class, "IQAGENT_SERVICE_ACTION_START_MQTT", PreferencesActivity.class) == ServiceStarter.StartResult.Background);
        Evolve.setStartedInBackground(startClient);
        
        boolean startupTasks = (ServiceStarter.startServiceWithAction(Evolve.getContext(), EvolveAgentService.class, "IQAGENT_STARTUP_INITIALIZATION", PreferencesActivity.class) == ServiceStarter.StartResult.Background);
        Evolve.setStartedInBackground(startupTasks);
    }


    /**
     * Runs only on the worker thread; the registry is initialized before a new MqttClient is built
     * and added under its own key.
     */
    private void startClient() {
        MqttClientRegistry.getInstance().initialize(getBaseContext());

        mqttClientSource = new MqttClient(getBaseContext());
        MqttClientRegistry.getInstance().addSource(mqttClientSource.key(), mqttClientSource);
    }


    /**
     * Modules are unloaded and the restrictions receiver removed before the client stops;
     * looper.quit drops any intents still queued for ServiceHandler without handling them.
     */
    @Override
    public void onDestroy() {
        Logger.debug(TAG + ".onDestroy()");

        DeviceModules.onUnload(getBaseContext());

        RestrictionsReceiver restrictionsReceiver = this.restrictionsReceiver;
        Context applicationContext = getApplicationContext();
        try {
            applicationContext.unregisterReceiver(restrictionsReceiver.receiver);
        } catch (Exception exception) {
            Logger.error("ConfiguredPreferences.initialize", exception);
        }

        // A destroy debug event is recorded only when "[defaults]record_debug_events" is exactly
        // 1.
        if(EvolveConfig.getInstance().getInt("[defaults]record_debug_events", 0) == 1) {
            DebugEvent event = new DebugEvent("com.taltelor.evolveagent.service.destroy");
            event.record();
        }

        if(mqttClientSource != null) {
            stopClient();
        }
        
        looper.quit();

        preferenceObservable.unregister(getBaseContext());
        clientObservable.unregister(getBaseContext());
        dataQueueObservable.unregister(getBaseContext());
        connectivityObservable.unregister(getBaseContext());

        super.onDestroy();
    }


    /**
     * Removes this service's source when there is one and then clears the whole registry, so other
     * sources are dropped as well; called again later, it just clears again.
     */
    private void stopClient() {
        if(mqttClientSource != null) {
            MqttClientRegistry.getInstance().removeSource(mqttClientSource.key(), mqttClientSource);
        }

        MqttClientRegistry.getInstance().clear();
    }


    /**
     * Only an intent whose action equals the modality interface name gets the modality binder; a
     * null intent, a null action or any other action gets the messenger binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG + ".onBind()");

        // Bind the modality API when it is requested.
        if( intent != null && intent.getAction() != null && intent.getAction().contentEquals(modality.getInterfaceName()) ) {
            Logger.debug(TAG + ".onBind() requested modality API");
            return modality.getBinder();
        }

        //Otherwise use the messenger facility.
        return messenger.getBinder();
    }


    @Override
    public void onRebind(Intent intent) {
        Logger.debug(TAG + ".onRebind()");
        super.onRebind(intent);
    }


    /**
     * The mode comes from the base Service, which is sticky for current target levels, so after a
     * restart the system may redeliver a null intent, and that is returned without queueing
     * anything.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG + ".onStartCommand()");

        int mode = super.onStartCommand(intent, flags, startId);

        if(intent == null) {
            return mode;
        }
        
        // commandHandler is set in onCreate, which the platform always runs before onStartCommand;
        // startId travels in arg1 alongside the intent.
        Message message = commandHandler.obtainMessage();
        message.arg1 = startId;
        message.obj = intent;

        commandHandler.sendMessage(message);

        return mode;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug(TAG + ".onUnbind()");
        // The base implementation returns false, so the system does not call onRebind when clients
        // bind again.
        return super.onUnbind(intent);
    }

    
    /**
     * Static, holding the service only through a WeakReference, so the handler does not keep the
     * service alive; codes 1 and 2 register and unregister, 3 carries event data, 4 asks for
     * status, 8 forwards an action and any other code goes to the base Handler.
     */
    static final class IncomingHandler extends Handler {
        private final WeakReference<EvolveAgentService> serviceRef;

        public IncomingHandler(EvolveAgentService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public final void handleMessage(Message msg) {
            Logger.debug(TAG + "!IncomingHandler.handleMessage()");

            if(serviceRef == null) {
                Logger.debug(TAG + "!IncomingHandler.handleMessage() found mService is null.");
                return;
            }

            EvolveAgentService mService = serviceRef.get();

            try {
                // Clients are keyed by their replyTo Messenger; a new client is answered with what
                // 1 and arg1 1, and if that reply fails both map entries are removed again, though
                // the debug event below is still recorded.
                if (msg.what == 1) {
                    //This message will come in and register the clients with the messenger instance.
                    Bundle bundle = msg.getData();
                    String clientName = bundle.getString("CLIENT_NAME");

                    if( ! mService.clientNames.containsKey(msg.replyTo)) {
                        mService.clientNames.put(msg.replyTo, clientName);
                        mService.clientTransactionCounts.put(msg.replyTo, 0l);
                        
                        try {
                            msg.replyTo.send(Message.obtain(null, 1, 1, 0 ));
                        } catch (RemoteException e) {
                            mService.clientNames.remove(msg.replyTo);
                            mService.clientTransactionCounts.remove(msg.replyTo);
                        }

                        if(EvolveConfig.getInstance().getInt("[defaults]record_debug_events", 0) == 1) {
                            DebugEvent event = new DebugEvent("com.taltelor.evolveagent.service.register.client");
                            event.params.put("client", clientName);
                            event.record();
                        }
                    } else {
                        Logger.debug(TAG + "!IncomingHandler.handleMessage() could not register the already registered client '" + clientName + "' (" + msg.replyTo + ")");
                    }

                    return;
                } else if (msg.what == 2) {
                    //This message will come in and unregister the client from the messenger instance.
                    if (mService.clientNames.containsKey(msg.replyTo)) {
                        String clientName = mService.clientNames.get(msg.replyTo);
                        mService.clientNames.remove(msg.replyTo);
                        mService.clientTransactionCounts.remove(msg.replyTo);

                        try {
                            msg.replyTo.send(Message.obtain(null, 2, 1, 0 ));
                        } catch (RemoteException e) {
                        }

                        Logger.debug(TAG + "!IncomingHandler.handleMessage() has unregistered client.");

                        if(EvolveConfig.getInstance().getInt("[defaults]record_debug_events", 0) == 1) {
                            DebugEvent event = new DebugEvent("com.taltelor.evolveagent.service.unregister.client");
                            event.params.put("client", clientName);
                            event.record();
                        }
                    } else {
                        Logger.debug(TAG + "!IncomingHandler.handleMessage() could not unregister the already unregistered client (" + msg.replyTo + ")");
                    }

                    return;
                } else if (msg.what == 3) {
                    //External event data from a client.
                    if(EvolveServerTime.instance == null) {
                        EvolveServerTime.instance = new EvolveServerTime();
                        EvolveServerTime.instance.source = EvolveConfig.getInstance();
                    }

                    // The server offset is refreshed on every event message; the value read back
                    // from config is used only in the log line below.
                    EvolveServerTime.instance.acquireServerTimeStampOffset();

                    final long timeStampOffset = EvolveConfig.getInstance().getLong("[defaults]evolveserver_timestamp_offset");

                    Bundle data = msg.getData();
                    int id = msg.arg1;
                    String uri = data.getString("IQ_MESSAGE_URI");
                    String body = data.getString("IQ_MESSAGE_PAYLOAD");

                    // A sender that is not registered is accepted only with arg1 -1 and only while
                    // "[defaults]record_external_events" is 1; it is written to the log writer but
                    // gets no reply and no transaction count, and other ids are rejected and
                    // logged.
                    if(msg == null || msg.replyTo == null || ! mService.clientNames.containsKey(msg.replyTo)) {
                        if(id == -1) {
                            if(EvolveConfig.getInstance().getInt("[defaults]record_external_events", 0) != 1) {
                                Logger.debug(TAG + "!IncomingHandler message muted");
                                return;
                            }

                            //Store external event
                            if (TimestampedLogWriter.instance == null) {
                                TimestampedLogWriter.instance = new TimestampedLogWriter();
                            }
                            TimestampedLogWriter.instance.send(uri, body);
                        } else {
                            Logger.debug(TAG + "!IncomingHandler.handleMessage() rejected message from unregistered client (" + msg.replyTo + ") " +
                                    "IQ_EVENT_DATA with ID=" + id +
                                    ", URI='" + uri +
                                    "', DATA='" + body +
                                    "'");
                        }
                        return;
                    }

                    // Registered clients pass the same mute check; muted events get no
                    // acknowledgement and no count increase.
                    if(EvolveConfig.getInstance().getInt("[defaults]record_external_events", 0) != 1) {
                        Logger.debug(TAG + "!IncomingHandler message muted");
                        return;
                    }
                    
                    //Store external event
                    if (TimestampedLogWriter.instance == null) {
                        TimestampedLogWriter.instance = new TimestampedLogWriter();
                    }
                    TimestampedLogWriter.instance.send(uri, body);

                    //Update the transaction count for this client.
                    long transactions = mService.clientTransactionCounts.get(msg.replyTo);
                    mService.clientTransactionCounts.put(msg.replyTo, transactions + 1);

                    try {
                        // The acknowledgement echoes the client's id in arg1 so the client can
                        // match it to the event it sent.
                        msg.replyTo.send(Message.obtain(null, 3, id, 0 ));
                    } catch (RemoteException e) {
                    }

                    Logger.debug(TAG + "!IncomingHandler.handleMessage() received " +
                            "IQ_EVENT_DATA with ID=" + id +
                            ", URI='" + uri +
                            "', DATA='" + body +
                            "'" +
                            " with time stamp offset of " + timeStampOffset
                    );
                    
                    return;
                } else if (msg.what == 4) {
                    //Status request, answered only when the sender is not a registered client.
                    if( ! mService.clientNames.containsKey(msg.replyTo)) {
                        Message message = Message.obtain(null, 4, 0, 0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("IQ_CLIENT_COUNT", mService.clientNames.size());

                        if(EvolveServerTime.instance == null) {
                            EvolveServerTime.instance = new EvolveServerTime();
                            EvolveServerTime.instance.source = EvolveConfig.getInstance();
                        }

                        bundle.putLong("IQ_TIMESTAMP_LAST_ACQUIRED", EvolveServerTime.instance.lastAcquired);

                        int idx = 1;
                        for (Map.Entry<Messenger, String> entry : mService.clientNames.entrySet()) {
                            String clientName = entry.getValue();
                            Long transactions = mService.clientTransactionCounts.get(entry.getKey());
                            bundle.putString("IQ_CLIENT_MESSENGER_" + idx, clientName + " (" + transactions  + " transactions)");
                            idx ++;
                        }

                        message.setData(bundle);

                        try {
                            msg.replyTo.send(message);
                        } catch (RemoteException e) {
                        }
                    }

                    return;
                } else if(msg.what == 8) {
                    try {
                        //Message format: {service_action, action, category}
                        Bundle data = msg.getData();

                        String serviceAction = data.getString("service_action");
                        // The intent action comes from the "action" key; putExtras then copies
                        // every bundle entry, including the "service_action", "action" and
                        // "category" keys themselves.
                        Intent sendIntent = new Intent(data.getString("action"));

                        //The category is optional.
                        if(!HexStrings.isNullOrEmpty(data.getString("category"))) {
                            sendIntent.addCategory(data.getString("category"));
                        }

                        //Add all extras as is to the intent to be sent.
                        sendIntent.putExtras(data);

                        InMessageService.sendAction(serviceRef.get(), serviceAction, sendIntent);
                    } catch(Exception exception) {
                        Logger.error(TAG + ".handleInMesssageServiceAdd", exception);
                    }
                    return;
                } else {
                    // The base Handler does nothing with unrecognized codes.
                    super.handleMessage(msg);
                }
            } catch(Exception exception) {
                // Any exception from a branch, including reply or cast failures, is logged here so
                // that one bad message does not break later ones.
                Logger.error(TAG + ".handleMessage", exception);
            }
        }
    }

    /**
     * Starts the service and records whether it was started in the background.
     * @param context to start the service from.
     */
    public static void onStartup(Context context) {
        // Passes a null action; ServiceHandler skips intents without an action, so when the
        // service is not yet running the real work comes from onCreate and its two self-start
        // intents.
        boolean startupTasks = (ServiceStarter.startServiceWithAction(context, EvolveAgentService.class, null, PreferencesActivity.class) == ServiceStarter.StartResult.Background);
        Evolve.setStartedInBackground(startupTasks);
    }

    /**
     * Alias for onStartup.
     */
    public static void start(Context context) {
        onStartup(context);
    }
}
