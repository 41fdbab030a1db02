package com.taltelor.evolve;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.taltelor.android.receivers.AdminReceiver;
import com.taltelor.evolve.events.SensorService;
import com.taltelor.evolve.ui.settings.PreferencesActivity;

import java.security.Security;

import app.AdminChecker;
import o.EvolveConfig;
import core.AgentState;
import core.Channel;
import o.UnhandledExceptionLogger;
import core.DebugEvent;
import app.DeviceAdminChecker;
import o.Logger;
import o.IoBroadcastReceiver;
import core.Navigator;
import core.ShutdownTasks;
import o.BelrivioService;
import o.DeviceInfoRequestHandler;
import core.StartupSync;

public class Evolve extends Application implements LifecycleObserver {
    private static final String TAG = "Evolve";
    private final AdminChecker adminHelper = new DeviceAdminChecker();
    private static boolean agentReady = true;
    private static Context appContext;
    private static Navigator navigator = new Navigator();
    private static boolean inForeground;
    private static boolean startedInBackground;

    public static Context getAppContext() {
        return appContext;
    }

    public static String getStorageDirectory() {
        return Logger.getInstance().resolveLogPath(appContext);
    }

    public static Context getContext() {
        return appContext;
    }

    public static Evolve getInstance() {
        return (Evolve) appContext;
    }

    public static String getDataPath() {
        return getStorageDirectory();
    }

    public static String getBasePath() {
        return getStorageDirectory();
    }

    public static String getConfigLocation() {
        return getDataPath();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Install a global handler for uncaught exceptions that wraps the current default handler
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionLogger(Thread.getDefaultUncaughtExceptionHandler()));
        appContext = getApplicationContext();
        Log.i("LIFECYCLE", "Evolve.onCreate()");
        try {
            System.setProperty("file.encoding", "8859_1"); //set the default file encoding
            Logger.getInstance().logFile = "evolve.log";
            Logger.getInstance().migrateLegacyLocation(appContext);
            Logger.getInstance().cleanupOnRollover = true;
            Logger.getInstance().maxLogSizeKb = EvolveConfig.getInstance().getInt("[defaults]max_log_size", 0);
            Logger.getInstance().initializeLog();
            int level = EvolveConfig.getInstance().getInt("[defaults]log_level", 0);
            if (level >= 0 && level <= 6) {
                Logger.getInstance().logLevel = level;
            }
            String appVesion = "";
            try {
                PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                appVesion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Logger.info("*** Evolve agent v" + appVesion + " ***");
            EvolveConfig.getInstance().context = appContext.getApplicationContext();
            EvolveConfig.getInstance().load();

            level = EvolveConfig.getInstance().getInt("[defaults]log_level", 0);
            if (level >= 0 && level <= 6) {
                Logger.getInstance().logLevel = level;
            }
            Logger.getInstance().echoToLogcat = EvolveConfig.getInstance().getInt("[defaults]log_console", 0) != 0;
            try {
                // disable caching of name lookups
                Security.setProperty("networkaddress.cache.ttl", "0");
            } catch (Exception ex) {
            }

            //Post basic system info to the log
            Logger.info("-------- system info ---------");
            Logger.info("Platform=" + System.getProperty("os.name"));
            Logger.info("O/S Version=" + System.getProperty("os.version"));
            Logger.info("Android Brand=" + Build.BRAND);
            Logger.info("Android Version=" + Build.VERSION.RELEASE);
            Logger.info("Android API Level=" + Build.VERSION.SDK_INT);
            Logger.info("Manufacturer=" + Build.MANUFACTURER);
            Logger.info("Model=" + Build.MODEL);
            Logger.info("Device=" + Build.DEVICE);
            Logger.info("Hardware=" + Build.HARDWARE);
            Logger.info("Product=" + Build.PRODUCT);
            Logger.info("JRE Version=" + System.getProperty("java.version"));
            Logger.info("JRE Time Zone=" + System.getProperty("user.timezone"));
            Logger.info("JRE File Encoding=" + System.getProperty("file.encoding"));
            Logger.info("Storage Directory=" + Logger.getInstance().resolveLogPath(appContext));

            Runtime rt = Runtime.getRuntime();
            double HeapSize = rt.totalMemory();
            double MemFree = rt.freeMemory();
            double MemUsed = HeapSize-MemFree;
            Logger.info("JVM Current Heap Size: " + (int)(HeapSize/1024) + "k");
            Logger.info("JVM Heap Memory Used: " + (int)(MemUsed/1024) + "k (" + (int)(MemUsed/HeapSize*100) + "%)");
            Logger.info("JVM Free Heap Memory: " + (int)(MemFree/1024) + "k (" + (int)(MemFree/HeapSize*100) + "%)");
            //Completion message
            Logger.info("-------- agent ready --------");


        if(!adminHelper.isAdminActive(appContext, AdminReceiver.class)) {
                navigator.open(appContext, R.id.preferences_layout, PreferencesActivity.class);
            }
            // register the channels
            Channel.forName("evolve").register(getBaseContext());
            Channel.forName("alternative").register(getBaseContext());
            Channel.forName("ftp").register(getBaseContext());
            StartupSync.run();
            EvolveAgentService.start(appContext);
            // register modality broadcast receiver that handles incoming modality broadcasts
            try {
                IntentFilter modalityFilter = new IntentFilter();
                modalityFilter.addAction("com.taltelor.evolve.MODALITY");
                modalityFilter.addAction("com.taltelor.evolve.DISPLAY");
                modalityFilter.addAction("com.taltelor.evolve.CONTROL");
                modalityFilter.addAction("com.taltelor.evolve.WORKFLOW");
                modalityFilter.addCategory(Intent.CATEGORY_DEFAULT);
                registerReceiver(new IoBroadcastReceiver(), modalityFilter);

                // register binary broadcast receiver that handles incoming binary broadcasts
                IntentFilter binaryFilter = new IntentFilter();
                binaryFilter.addAction("com.taltelor.evolve.WORKFLOW");
                binaryFilter.addCategory(Intent.CATEGORY_DEFAULT);
                binaryFilter.addDataType("application/x-binary");
                registerReceiver(new IoBroadcastReceiver(), binaryFilter);

                IntentFilter binaryFileFilter = new IntentFilter();
                binaryFileFilter.addAction("com.taltelor.evolve.WORKFLOW");
                binaryFileFilter.addCategory(Intent.CATEGORY_DEFAULT);
                binaryFileFilter.addDataType("application/x-binary");
                binaryFileFilter.addDataScheme("file");
                registerReceiver(new IoBroadcastReceiver(), binaryFileFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            Logger.error("TalteLor Exception in TalteLor.setupClient(): ", ex);
        } catch (Error err) {
            Logger.error("TalteLor Error in TalteLor.setupClient(): ", err);
        }
        new DeviceInfoRequestHandler().handle(appContext,null,null);
        // record the start debug event
        if (EvolveConfig.getInstance().getInt("[defaults]record_debug_events", 0) == 1) {
            new DebugEvent("com.taltelor.evolveagent.start").record();
        }

        // Register an observer class for the lifecycle events of the application (for detecting background
        // and foreground)
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onTerminate() {
        // record the terminate debug event
        if (EvolveConfig.getInstance().getInt("[defaults]record_debug_events", 0) == 1) {
            new DebugEvent("com.taltelor.evolveagent.terminate").record();
        }

        AgentState.save(appContext);

        // cancel notification
        Logger.info("Evolve Agent is stopping the Agent Service.");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext.getApplicationContext());
        // Check for the POST_NOTIFICATIONS permission
        if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Logger.warn("Notification Permission POST_NOTIFICATIONS not granted");
        } else {
            // Permission granted, cancel the notification
            notificationManager.cancel(1000);
        }
        // stop evolve's agent service
        Intent notificationIntent = new Intent(appContext, EvolveAgentService.class);
        appContext.stopService(notificationIntent);
        // stop the sensor service
        SensorService.stop();

        Intent stopIntent = new Intent(appContext, BelrivioService.class);
        stopIntent.setAction("STOP");
        appContext.stopService(stopIntent);

        ShutdownTasks.run(appContext);

        super.onTerminate();
    }

    private static final String ACTION_LIFECYCLE_CHANGED = "com.taltelor.evolve.ACTION_LIFECYCLE_CHANGED";

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // app moved to foreground
        inForeground = true;
        Logger.info(TAG + ".onMoveToForeground Lifecycle");
        sendLifecycleChangedIntent("start");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        inForeground = false;
        Logger.info(TAG + ".onMoveToBackground Lifecycle");
        sendLifecycleChangedIntent("stop");
    }

    private void sendLifecycleChangedIntent(String lifecycle) {
        Intent intent = new Intent(ACTION_LIFECYCLE_CHANGED);
        intent.putExtra("state", lifecycle);
        appContext.sendBroadcast(intent);
    }

    public static boolean isInBackground(){
        return !inForeground;
    }

    public static boolean isInForeground() {
        return inForeground;
    }

    public static void setStartedInBackground(boolean startedInBackground) {
        Evolve.startedInBackground = startedInBackground;
    }

    public static boolean isAgentReady() {
        return agentReady;
    }

    public static Navigator getNavigator() {
        return navigator;
    }

    public static void setAgentReady(boolean agentReady) {
        Evolve.agentReady = agentReady;
    }

    private static final app.NotificationHelper notificationHelper = new app.NotificationHelper();

    public static app.NotificationHelper getNotificationHelper() {
        return notificationHelper;
    }
}
