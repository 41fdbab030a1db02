/*
 * Starts and stops the device integrations when the app loads and unloads. onLoad binds the agent
 * service, then picks the first supported scanner module that initializes and registers its
 * scanner. Next it starts or stops the serial port according to configuration and registers
 * observers for configuration changes. Finally it sets up the HUD and a broadcast receiver, then
 * starts BelrivioService. onUnload undoes these steps using the static state that onLoad stored,
 * namely the settings, the observer and the connection. Both methods catch and log every
 * exception, so a failure partway through skips the remaining steps without reaching the caller.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;

import com.symbol.zebrahud.ZebraHud;

import agent.TruckSerialSupport;
import core.ServiceLocator;

import o.BroadcastObserver;
import o.EvolveConfig;
import o.Logger;
import o.BelrivioService;
import o.SerialHelper;
import o.SerialPortObserver;
import o.ServiceStarter;
import o.FetchCoreSetup;

import java.util.ArrayList;
import java.util.List;

public final class DeviceModules {
   private static EvolveConfig settings;
   /**
    * Created once per process, so both methods and the agentConnection accessor share the same
    * connection holder.
    */
   private static AgentConnection agentConnection = new AgentConnection();
   private static SerialPortObserver serialPortObserver;

   public static void onLoad(EvolveConfig context, Context callbackContext, Class startActivity) {
      try {
         settings = context;
         AgentConnection serviceConnection = agentConnection;
         // The service connection is created only once and then reused, so a later unbind passes
         // the same object that bind used.
         if (serviceConnection.connection == null) {
            serviceConnection.connection = new IqServiceConnection(serviceConnection);
         }

         Intent intent = new Intent("com.taltelor.evolve.IQAGENT_BIND");
         intent.setPackage("com.taltelor.evolve");
         // The flag value 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not
         // running; the explicit package limits the bind to that one app.
         callbackContext.bindService(intent, serviceConnection.connection, 1);
         List modules = new ArrayList<>();
         (ScannerModules.fallback = new FallbackScannerModule()).initialize(callbackContext, context);
         modules.add(new PrimaryScannerModule());
         modules.add(new HoneywellScannerProvider());
         modules.add(new DatalogicPlugin());
         modules.add(ScannerModules.fallback);

         // the first supported module that initializes successfully becomes the active one
         for (ScannerModule module : (List<ScannerModule>) modules) {
            // isSupported is checked first, so an unsupported module is never initialized.
            if (module.isSupported() && module.initialize(callbackContext, context)) {
               ScannerModules.active = module;
               Object scanner = module.getComponent(ScanPlugin.SERVICE_KEY);
               // The scanner is registered only when the module offers a component under
               // SERVICE_KEY; the listener then passes its scans into the app.
               if (scanner != null) ServiceLocator.register(ScanPlugin.SERVICE_KEY, scanner);
               if (scanner != null) ((ScanPlugin) scanner).addScanListener(new ScanInjectionListener());
               break;
            }
         }

         FetchCoreSetup.loadTriggerXref(callbackContext, context, startActivity);
         if (TruckSerialSupport.instance == null) {
            TruckSerialSupport.instance = new TruckSerialSupport();
         }

         TruckSerialSupport serialPort = TruckSerialSupport.instance;
         // When the enable setting equals 1, the serial port starts; any other value stops the
         // helper and clears its listener.
         if (context.getInt("[linde_serial_port]enabled") == 1) {
            serialPort.start(context, callbackContext);
         } else {
            if (SerialHelper.instance == null) {
               SerialHelper.instance = new SerialHelper();
            }

            SerialHelper.instance.stop(callbackContext);
            if (SerialHelper.instance == null) {
               SerialHelper.instance = new SerialHelper();
            }

            SerialHelper.instance.listener = null;
         }

         // The observer is kept in a static field so onUnload can remove the same instance from
         // settings.
         serialPortObserver = new SerialPortObserver(serialPort, context, callbackContext);
         context.addConfigObserver(serialPortObserver);
         serialPort.settings = context;
         if (SettingsModule.instance == null) {
            SettingsModule.instance = new SettingsModule();
         }

         SettingsModule settingsModule = SettingsModule.instance;
         // The current settings are applied before the module is registered as an observer, so
         // they take effect at once and later changes arrive through the observer.
         settingsModule.apply(context);
         context.addConfigObserver(settingsModule);
         settingsModule.settings = context;
         settingsModule.context = callbackContext;
         if (HudModule.instance == null) {
            HudModule.instance = new HudModule();
         }

         HudModule hudModule = HudModule.instance;

         // A HUD failure is logged at level 5 and does not stop the rest of onLoad.
         try {
            hudModule.barcodeHandler = new ZebraHudEventHandler(callbackContext, 2131230998);
            ZebraHudState.hud = new ZebraHud();
            ZebraHudEventHandler barcodeHandler = hudModule.barcodeHandler;
            ZebraHudState.hud.attachToContext(callbackContext, barcodeHandler);
         } catch (Exception e) {
            Logger.getInstance().log(5, "Exception in DeviceModules.onLoad() for ZebraHUD: " + e);
         }

         ProGloveModule.receiver = new BroadcastObserver();
         IntentFilter filter = new IntentFilter();
         filter.addAction("com.proglove.api.SET_DISPLAY_SCREEN_RESULT");
         filter.addAction("com.proglove.api.BARCODE");
         filter.addAction("com.proglove.api.DISPLAY_BUTTON");
         ProGloveModule.receiver.addObserver(new ProGloveObserver(callbackContext));
         // The observer is added before the receiver is registered, so the first broadcast already
         // finds it.
         ProGloveModule.receiver.register(callbackContext, filter);
         ServiceStarter.startServiceWithAction(callbackContext, BelrivioService.class, "START", startActivity);
      } catch (Exception e) {
         Logger.error("DeviceModules.onLoad failed", e);
      }

   }

   /**
    * Tears down what onLoad set up; steps whose state is missing are skipped or fail into the log.
    */
   public static void onUnload(Context context) {
      try {
         BroadcastObserver receiver = ProGloveModule.receiver;
         // The receiver is cleared after unregistering, so a second onUnload does not unregister
         // it again.
         if (receiver != null) {
            receiver.unregister(context);
            ProGloveModule.receiver = null;
         }

         Intent intent = new Intent(context, BelrivioService.class);
         intent.setAction("STOP");
         context.stopService(intent);
         if (SettingsModule.instance == null) {
            SettingsModule.instance = new SettingsModule();
         }

         SettingsModule settingsModule = SettingsModule.instance;
         // settings is null if onLoad never stored it, and then there is no observer to remove.
         if (settingsModule.settings != null) {
            settingsModule.settings.removeConfigObserver(settingsModule);
         }

         if (serialPortObserver != null && settings != null) {
            settings.removeConfigObserver(serialPortObserver);
            serialPortObserver = null;
         }
         if (TruckSerialSupport.instance == null) {
            TruckSerialSupport.instance = new TruckSerialSupport();
         }

         if (SerialHelper.instance == null) {
            SerialHelper.instance = new SerialHelper();
         }

         SerialHelper.instance.stop(context);
         AgentConnection serviceConnection = agentConnection;
         ServiceConnection connection = serviceConnection.connection;
         // The agent service is unbound only when the holder reports it as bound; clearing the
         // connection makes the next onLoad create a new one.
         if (connection != null && serviceConnection.bound) {
            context.unbindService(connection);
            serviceConnection.connection = null;
         }

         ScannerModule active = ScannerModules.active;
         if (active != null) {
            // The active scanner module releases its resources and is cleared, so the next onLoad
            // chooses again.
            active.release(context);
            ScannerModules.active = null;
         }

         if (HudModule.instance == null) {
            HudModule.instance = new HudModule();
         }

         try {
            // If onLoad never created the HUD, this call throws; the exception is caught and
            // logged like any other HUD failure.
            ZebraHudState.hud.detachFromContext(context, Boolean.FALSE);
         } catch (Exception e) {
            Logger.getInstance().log(5, "Exception in DeviceModules.onUnload() for ZebraHUD: " + e);
         }

         FetchCoreSetup.initialize(context);
      } catch (Exception e) {
         Logger.error("DeviceModules.onUnload failed", e);
      }

   }

   public static AgentConnection agentConnection() {
      return agentConnection;
   }

   /**
    * Returns null until onLoad has run.
    */
   public static EvolveConfig settings() {
      return settings;
   }
}
