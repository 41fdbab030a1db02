package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Drives a DataWedge API exchange as a state machine. configure() sends one broadcast per step and
 * then polls. resultReceiver and TimeoutTask move state forward from other threads, and state 99
 * ends the exchange.
 */
public final class DataWedgeSession {
    private final BroadcastReceiver resultReceiver;
    private final int STATE_UPDATE_PROFILE = 4;
    private final int STATE_REQUEST_VERSION = 0;
    private final int STATE_REQUEST_PROFILES = 1;
    private final int STATE_REQUEST_CONFIG = 2;
    private final int STATE_CHECK_ASSOCIATION = 3;
    private final int STATE_UPDATE_CONFIG = 4;
    private final int STATE_WAIT_RESPONSE = 5;
    private final int STATE_DONE = 99;
    private final String defaultProfileName = "Evolve";
    private final String actionName = "com.symbol.datawedge.api.ACTION";
    String[] profiles;
    int state;
    int mode;
    boolean associated;
    String profileName;
    String packageName;
    int actionIndex;
    Timer timer;
    public Map<String, Bundle> configs;
    private String version;
    private String intentAction;
    private Handler handler;
    private HandlerThread handlerThread;
    private Looper looper;
    public Map<String, Bundle> pendingConfigs;


    /**
     * Indexed by actionIndex. Index 3 is SET_CONFIG, which is used both to create a profile and to
     * update one.
     */
    final String[] apiActions = {
            "com.symbol.datawedge.api.GET_VERSION_INFO",
            "com.symbol.datawedge.api.GET_PROFILES_LIST",
            "com.symbol.datawedge.api.GET_CONFIG",
            "com.symbol.datawedge.api.SET_CONFIG"
    };
    public DataWedgeSession()
    {
        associated = false;
        this.state = 99;
        this.profileName = "Evolve";
        this.actionIndex = 99;
        this.timer = null;
        this.configs = new HashMap<>();
        this.handler = null;
        this.handlerThread = null;
        this.looper = null;
        this.pendingConfigs = new HashMap<>();
        this.version = "6.8";
        // Each handled result picks the next state. newState starts at 99, so an unrecognised or
        // failing result ends the exchange.
        resultReceiver= new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                int newState = 99;
                // A response arrived, so the pending timeout must not fire and overwrite the state
                // set below.
                if (DataWedgeSession.this.timer != null) {
                    DataWedgeSession.this.timer.cancel();
                    DataWedgeSession.this.timer = null;
                }
                try {
                    if (intent.hasExtra("com.symbol.datawedge.api.RESULT_GET_VERSION_INFO")) {
                        intent.getBundleExtra("com.symbol.datawedge.api.RESULT_GET_VERSION_INFO").getString("DATAWEDGE");
                        newState = 1;

                    } else if (intent.hasExtra("com.symbol.datawedge.api.RESULT_GET_PROFILES_LIST")) {
                        DataWedgeSession.this.profiles = intent.getStringArrayExtra("com.symbol.datawedge.api.RESULT_GET_PROFILES_LIST");
                        newState = 2;
                        // With no profiles there is nothing to ask about, so this skips straight
                        // to the association check.
                        if (DataWedgeSession.this.profiles.length == 0) {
                            newState = 3;
                        }
                    } else if (intent.hasExtra("com.symbol.datawedge.api.RESULT_GET_CONFIG")) {
                        // By default the next step asks for the next profile's config.
                        newState = 2;
                        Bundle config = intent.getExtras().getBundle("com.symbol.datawedge.api.RESULT_GET_CONFIG");
                        if (!config.isEmpty()) {
                            try {

                                DataWedgeSession.this.profileName = config.getString("PROFILE_NAME");
                                // Mode 4 only collects each profile's config by its name and never
                                // checks associations.
                                if (DataWedgeSession.this.mode == 4) {
                                    DataWedgeSession.this.configs.put(DataWedgeSession.this.profileName, config);
                                } else {
                                    ArrayList<Bundle> applist = config.getParcelableArrayList("APP_LIST");
                                    if (applist == null || applist.size() == 0) {
                                        newState = 2;
                                    } else {
                                        for (Bundle app : applist) {
                                            // ArrayList.toString() renders a single "*" entry as
                                            // "[*]". So only an entry for this package that covers
                                            // all activities matches.
                                            String activityList = app.getString("PACKAGE_NAME") + ":" + app.getStringArrayList("ACTIVITY_LIST");
                                            if (activityList.equals(DataWedgeSession.this.packageName + ":" + "[*]")) {
                                                // On a match, modes 0 and 1 stop at once and modes 2
                                                // and 3 go on to update this profile. In mode 1 a
                                                // match means a false result.
                                                switch (DataWedgeSession.this.mode) {
                                                    case 0:
                                                        Logger.info("[i] NorthwindDataWedgeProfile Northwind association found in profile " + DataWedgeSession.this.profileName + ", so exiting.");
                                                        DataWedgeSession.this.associated = true;
                                                        newState = 99;
                                                        break;
                                                    case 1:
                                                        DataWedgeSession.this.associated = false;
                                                        newState = 99;
                                                        break;
                                                    case 2:
                                                    case 3:
                                                        newState = 4; // update the scanner settings of this profile
                                                        break;
                                                    case 4:
                                                        DataWedgeSession.this.associated = false;
                                                        newState = 99;
                                                        break;
                                                    default:
                                                        DataWedgeSession.this.associated = false;
                                                        newState = 99;
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger.error("[e] NorthwindDataWedgeProfile.onReceive() Exception: " + e);
                            }
                        }
                    } else {
                        // Any other result is taken as a SET_CONFIG reply. A missing
                        // COMMAND_IDENTIFIER throws, is caught below, and ends with state 99.
                        intent.getStringExtra("COMMAND");
                        String commandIdentifier = intent.getStringExtra("COMMAND_IDENTIFIER");
                        // Only CREATE_API and UPDATE_API replies set associated. newState stays
                        // 99, so either reply ends the exchange.
                        if (commandIdentifier.equals("CREATE_API") || commandIdentifier.equals("UPDATE_API")) {
                            String commandResult = intent.getStringExtra("RESULT");
                            if (commandResult.equals("SUCCESS")) {
                                DataWedgeSession.this.associated = true;
                            }
                            Logger.info("[i] NorthwindDataWedgeProfile " + commandResult + " on CREATE/UPDATE PROFILE " + "Evolve" + ".");
                        }
                    }
                } catch (Exception e2) {
                    Logger.error("[e] NorthwindDataWedgeProfile.onReceive() Exception: " + e2);
                }
                // Written on the receiver thread; configure() picks it up on its next poll.
                DataWedgeSession.this.state = newState;
            }
        };
    }

    /**
     * The receiver gets its own HandlerThread so its callbacks are not queued behind configure(),
     * which busy-waits on the calling thread. If they shared a looper, no response could arrive
     * and every step would time out. A new thread is started on each configure() call and its
     * looper is quit at the end.
     */
    private boolean registerIntents(Context context) {
        boolean b = false;
        try {
            this.handlerThread = new HandlerThread("dw.recv.thread");
            this.handlerThread.start();
            this.looper = this.handlerThread.getLooper();
            this.handler = new Handler(this.looper);
            IntentFilter resultFilter = new IntentFilter();
            resultFilter.addAction("com.symbol.datawedge.api.RESULT_ACTION");
            resultFilter.addCategory("android.intent.category.DEFAULT");
            context.registerReceiver(this.resultReceiver, resultFilter, null, this.handler);
            b = true;
        } catch (Exception e) {
            if (this.handlerThread != null) {
                this.handlerThread.quit();
            }
            Logger.error("[e] NorthwindDataWedgeProfile.registerIntents() Exception: " + e);
        }
        return b;
    }

    /**
     * Returns true only if the stored run state parses as "true", ignoring case. A failure while
     * reading returns true.
     */
    public static boolean isDataWedgeRunning(Context context) {

        boolean result = false;
        try {
            String infoString = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).getString("DataWedgeProfileRunState", "");
            if (!HexStrings.isNullOrEmpty(infoString)) {
                result = Boolean.parseBoolean(infoString);
            }
        } catch (Exception e) {
            Logger.error("[e] NorthwindDataWedgeProfile.getDataWedgeRunState() Exception: " + e);
            result = true;
        }

        return result;
    }

    /**
     * request selects the mode, from 0 to 4. Mode 0 creates the "Evolve" profile when no profile
     * links this package. Mode 1 returns true only when none does. Modes 2 and 3 update the
     * scanner settings of the linking profile. Mode 4 collects every profile's config. The result
     * is associated, which is false on any early exit.
     */
    public final boolean configure(Context context, int request, String action) {
        this.associated = false;
        if (request < 0 || request > 4) {
            Logger.error("[e] NorthwindDataWedgeProfile failed with an invalid Reguest = " + request);
            return this.associated;
        }
        Intent apiIntent;

        if (!registerIntents(context)) {
            Logger.error("[e] NorthwindDataWedgeProfile failed on Register Intents.");
            return this.associated;
        }


        Bundle base;
        ArrayList<Bundle> configlist;
        Bundle barcodeConfig;
        this.mode = request;
        if (this.mode == 2 || this.mode == 3) {
            this.version = "7.0";
        }

        this.packageName = context.getPackageName();
        this.state = STATE_REQUEST_VERSION;
        // intentAction keeps its prior value when HexStrings.isNullOrEmpty(action) is true.
        if (!HexStrings.isNullOrEmpty(action))
            this.intentAction = action;

        int profileIndex = 0;
        // each request waits in STATE_WAIT_RESPONSE until the receiver or the timeout sets the next state
        while (this.state != 99) {
            apiIntent = new Intent();

            switch (this.state) {

                case STATE_REQUEST_VERSION:
                    this.actionIndex = STATE_REQUEST_VERSION;
                    apiIntent.setAction("com.symbol.datawedge.api.ACTION");
                    apiIntent.putExtra(this.apiActions[this.actionIndex], "");
                    this.state = 5;
                    scheduleTimeout();
                    context.sendBroadcast(apiIntent);
                    break;
                case STATE_REQUEST_PROFILES:
                    this.actionIndex = STATE_REQUEST_PROFILES;
                    apiIntent.setAction("com.symbol.datawedge.api.ACTION");
                    apiIntent.putExtra(this.apiActions[this.actionIndex], "");
                    this.state = 5;
                    scheduleTimeout();
                    context.sendBroadcast(apiIntent);
                    break;
                case STATE_REQUEST_CONFIG:
                    this.actionIndex = STATE_REQUEST_CONFIG;
                    // Set first so that, once every profile has been asked, the machine falls
                    // through to the association check.
                    this.state = 3;
                    if (profileIndex < this.profiles.length) {
                        Bundle appArg = new Bundle();
                        appArg.putString("PROFILE_NAME", this.profiles[profileIndex]);
                        appArg.putString("APP_LIST", "");
                        // For mode 4 the query also asks for the INTENT and BDF process-plugin
                        // settings.
                        if (this.mode == 4) {
                            Bundle pluginConfig = new Bundle();
                            ArrayList<Bundle> processPlugins = new ArrayList<>();
                            Bundle bdf = new Bundle();
                            bdf.putString("PLUGIN_NAME", "BDF");
                            bdf.putString("OUTPUT_PLUGIN_NAME", "INTENT");
                            Bundle outputPlugin = new Bundle();
                            outputPlugin.putString("PLUGIN_NAME", "INTENT");
                            outputPlugin.putString("OUTPUT_PLUGIN_NAME", "INTENT");
                            processPlugins.add(outputPlugin);
                            processPlugins.add(bdf);
                            pluginConfig.putParcelableArrayList("PROCESS_PLUGIN_NAME", processPlugins);
                            appArg.putBundle("PLUGIN_CONFIG", pluginConfig);
                        }
                        apiIntent.setAction("com.symbol.datawedge.api.ACTION");
                        apiIntent.putExtra(this.apiActions[this.actionIndex], appArg);
                        this.state = 5;
                        scheduleTimeout();
                        context.sendBroadcast(apiIntent);
                        // profileIndex persists across loop turns, so each GET_CONFIG reply (state
                        // 2) leads to a request for the next profile.
                        profileIndex++;
                    }
                    break;
                case STATE_CHECK_ASSOCIATION:
                    this.actionIndex = STATE_CHECK_ASSOCIATION;
                    // Reaching this point means no profile matched, or mode 4 has finished
                    // collecting. Modes 1 and 4 return true. Modes 2 and 3 return false because
                    // there was no profile to update.
                    if (this.mode != 0) {
                        Logger.info("[i] NorthwindDataWedgeProfile NO Northwind association found in any profiles, so exiting.");
                        this.associated = false;
                        this.state = 99;
                        if (this.mode == 1 || this.mode == 4) {// exit positive
                            this.associated = true;
                        }
                        break;
                    } else {
                        // Mode 0 with no match: create the profile bound to this package for all
                        // activities, with intent output on, keystroke output off and barcode
                        // input on.
                        base = new Bundle();
                        base.putString("PACKAGE_NAME", this.packageName);
                        base.putStringArray("ACTIVITY_LIST", new String[]{"*"}); // all Activities

                        configlist = new ArrayList<>();
                        Bundle intentConfig;
                        Bundle keystrokeConfig;
                        Bundle profile;



                        barcodeConfig = new Bundle();
                        barcodeConfig.putString("PLUGIN_NAME", "BARCODE");
                        barcodeConfig.putString("RESET_CONFIG", "true");
                        Bundle barcodeProps = new Bundle();
                        barcodeProps.putString("scanner_input_enabled", "true");
                        barcodeConfig.putBundle("PARAM_LIST", barcodeProps);


                        intentConfig = new Bundle();
                        intentConfig.putString("PLUGIN_NAME", "INTENT");
                        intentConfig.putString("RESET_CONFIG", "true");
                        Bundle intentProps = new Bundle();
                        intentProps.putString("intent_output_enabled", "true");
                        intentProps.putString("intent_action", this.intentAction);
                        intentProps.putString("intent_category", "android.intent.category.DEFAULT");
                        intentProps.putInt("intent_delivery", 2);

                        intentConfig.putBundle("PARAM_LIST", intentProps);


                        keystrokeConfig = new Bundle();
                        keystrokeConfig.putString("PLUGIN_NAME", "KEYSTROKE");
                        keystrokeConfig.putString("RESET_CONFIG", "true");
                        Bundle keystrokeProps = new Bundle();
                        keystrokeProps.putString("keystroke_output_enabled", "false");
                        keystrokeConfig.putBundle("PARAM_LIST", keystrokeProps);



                        profile = new Bundle();
                        profile.putString("PROFILE_NAME", this.defaultProfileName);
                        profile.putString("PROFILE_ENABLED", "true");
                        configlist.add(intentConfig);
                        configlist.add(keystrokeConfig);
                        configlist.add(barcodeConfig);



                        profile.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");
                        profile.putParcelableArray("APP_LIST", new Bundle[]{base});
                        profile.putParcelableArrayList("PLUGIN_CONFIG", configlist);

                        apiIntent.setAction("com.symbol.datawedge.api.ACTION");
                        apiIntent.putExtra(this.apiActions[this.actionIndex], profile);
                        // SEND_RESULT and the command identifier make the reply carry
                        // COMMAND_IDENTIFIER, which onReceive needs in order to set associated.
                        apiIntent.putExtra("SEND_RESULT", "true");
                        apiIntent.putExtra("COMMAND_IDENTIFIER", "CREATE_API");
                        this.state = 5;
                        scheduleTimeout();
                        context.sendBroadcast(apiIntent);
                        break;
                    }
                // Reached only from state 4, which onReceive sets for modes 2 and 3. Both branches
                // of the case above break, so it never falls through into this one.
                case STATE_UPDATE_CONFIG:
                    this.actionIndex = 3;
                    base = new Bundle();
                    // profileName holds the last profile whose config arrived, which is the one
                    // matched in onReceive.
                    base.putString("PROFILE_NAME", this.profileName);
                    base.putString("CONFIG_MODE", "UPDATE");
                    barcodeConfig = new Bundle();
                    barcodeConfig.putString("PLUGIN_NAME", "BARCODE");
                    barcodeConfig.putString("RESET_CONFIG", "false");
                    Bundle props = new Bundle();
                    // Mode 3 sends scanning_mode 3 and mode 2 sends 1.
                    props.putInt("scanning_mode", this.mode == 3 ? 3 : 1);
                    props.putString("scanner_selection", "auto");
                    barcodeConfig.putBundle("PARAM_LIST", props);
                    base.putBundle("PLUGIN_CONFIG", barcodeConfig);
                    apiIntent.setAction("com.symbol.datawedge.api.ACTION");
                    apiIntent.putExtra(this.apiActions[this.actionIndex], base);
                    apiIntent.putExtra("SEND_RESULT", "true");
                    apiIntent.putExtra("COMMAND_IDENTIFIER", "UPDATE_API");
                    this.state = 5;
                    scheduleTimeout();
                    context.sendBroadcast(apiIntent);
                    break;
                case STATE_WAIT_RESPONSE:
                    try {
                        // Polls every 20 ms. The 1000 ms timeout bounds each wait.
                        Thread.sleep(20);
                    } catch (InterruptedException ie) {
                    }
                    break;
                default:
                    this.state = 99;
                    break;
            }
        }
        // cleanup
        try {
            // Runs after every exit from the loop, including timeouts.
            context.unregisterReceiver(this.resultReceiver);
            this.looper.quit();
        } catch (Exception e3) {
            Logger.error("[e] NorthwindDataWedgeProfile.unregisterIntents() Exception: " + e3);
        }
        return this.associated;
    }

    /**
     * Keeps at most one pending timeout, so each sent request gets 1000 ms before the exchange is
     * abandoned.
     */
    private void scheduleTimeout() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.timer = new Timer();
        this.timer.schedule(new TimeoutTask(), 1000L);
    }

    /**
     * Fires on the Timer thread. It sets state 99, so configure() stops with whatever associated
     * holds at that moment.
     */
    final class TimeoutTask extends TimerTask {

        private DataWedgeSession owner;

        private TimeoutTask() {
            this.owner = DataWedgeSession.this;
        }

        @Override
        public final void run() {
            try {

                // Cancelling from inside its own task lets the timer thread end. The catch absorbs
                // the NullPointerException when onReceive has already cleared timer.
                this.owner.timer.cancel();
                this.owner.timer = null;

            } catch (Exception e) {
            }

            // actionIndex names the step that went unanswered.
            Logger.error("[e] NorthwindDataWedgeProfile timeout waiting for Receiver response on " + this.owner.apiActions[this.owner.actionIndex] + " ,so exiting.");

            this.owner.state = 99;
        }
    }
}
