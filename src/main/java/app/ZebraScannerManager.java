/*
 * Connects the app to DataWedge barcode scanning through broadcasts and forwards each scan to
 * PropertyChangeListeners as a Bundle. start sets up a DataWedgeProfileManager session once, sends
 * a profile-creating action only on first run, and registers a receiver for the scan action; stop
 * removes all listeners and unregisters that receiver. addScanListener restarts the plugin when
 * needed, using the context stored by an earlier start. getPluginConfig reads the session's
 * profile configs to report the intent action, category and keystroke options for a package, and
 * caches the answer in the session.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import o.EvolveConfig;
import o.Logger;
import o.SharedPrefsStore;
import o.DataWedgeSession;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;

/**
 * Handles Zebra Scanner.
 */
public final class ZebraScannerManager implements ScanPlugin {

  /**
   * The application context and callback are saved on every start call and reused when
   * addScanListener restarts the plugin after stop.
   */
  private Context appContext;
  private EvolveConfig callback;
  private boolean started = false;
  private DataWedgeProfileManager profileManager;

  /**
   * Scans are fired as property "scan" with a null old value, so every scan reaches every listener
   * even when two scans carry the same data.
   */
  PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public final void onReceive(final Context context, final Intent intent) {
      Logger.debug("com.taltelor.device.plugins.zebra.ZebraScannerManager.onReceive");
      String data = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.data_string");
      String type = intent.getStringExtra("com.motorolasolutions.emdk.datawedge.label_type");

      Bundle scanData = new Bundle();
      scanData.putString("scan_data", data);
      scanData.putString("scan_data_type", type);
      scanData.putString("scan_symbology", "Unknwn Symbology");
      scanData.putString("scan_taltelor_symbology", "00");

      if (type != null) {
        try {
          // Hyphens and spaces are stripped so the label type can match a ZebraSymbology constant
          // name, as "EAN-13" becomes "EAN13". An unknown name makes valueOf throw; that is
          // logged, and the default symbology values stay in place.
          type = type.replace("-", "");
          type = type.replace(" ", "");
          String symbologyCode = ZebraSymbology.valueOf(type).code;
          scanData.putString("scan_symbology", ZebraSymbology.valueOf(type).symbology);
          scanData.putString("scan_taltelor_symbology", symbologyCode);
        } catch (Exception e) {
          Logger.warn("com.taltelor.device.plugins.zebra.ZebraScannerManager.onReceive", e);
        }
      }
      changeSupport.firePropertyChange("scan", null, scanData);
    }
  };

  /**
   * Starts DataWedge.
   *
   * @param context context
   * @param callback callback
   */
  public final void start(final Context context, final EvolveConfig callback) {
    this.appContext = context.getApplicationContext();
    this.callback = callback;
    if (!started) {

      started = true;
      new SharedPrefsStore();
      profileManager = new DataWedgeProfileManager();
      profileManager.session.configure(appContext, 4, null);

      SharedPreferences defaultPrefs = context.getSharedPreferences(
          SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
      // The DWProfileCreated preference records that the creation action was already sent, so it
      // goes out once per app data store rather than on every start.
      boolean exists = defaultPrefs.contains("DWProfileCreated");

      if (!exists) {
        profileManager.sendAction(appContext, "evolve_datawedge_action");
        SharedPreferences.Editor editor = context.getSharedPreferences(
            SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("DWProfileCreated", "true");
        editor.apply();
      }

      IntentFilter scanDataIntentFilter = new IntentFilter();
      scanDataIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
      // Only broadcasts with this action and the default category reach the receiver; this is the
      // same action name sent on first start.
      scanDataIntentFilter.addAction("evolve_datawedge_action");
      appContext.registerReceiver(receiver, scanDataIntentFilter);
    }
  }

  @Override public final void addScanListener(final PropertyChangeListener listener) {
    // Reuses the context and callback from an earlier start, so start must have been called once
    // before the first listener is added.
    if (!started) {
      start(appContext, callback);
    }
    changeSupport.addPropertyChangeListener(listener);
  }

  @Override public final void removeScanListener(PropertyChangeListener listener) {
    changeSupport.removePropertyChangeListener(listener);
  }

  @Override
  public final Bundle getPluginConfig(String packageName) {
    DataWedgeSession session = profileManager.session;

    Bundle config = new Bundle();

    // A cached answer for the package wins, so later changes in session.configs are not picked up
    // for that package.
    if (session.pendingConfigs.containsKey(packageName)) {
      config = session.pendingConfigs.get(packageName);
      return config;
    }

    if (session.configs == null) {
      return config;
    }

    // Profiles are checked in map order. The first one whose APP_LIST names the package and whose
    // first plugin has a PARAM_LIST decides the answer.
    for (String key : session.configs.keySet()) {
      Bundle profileConfig = session.configs.get(key);

      // A null profile entry ends the search at once and caches an empty Bundle for the package.
      if (profileConfig == null) {
        session.pendingConfigs.put(packageName, config);
        return config;
      }

      ArrayList<Bundle> appList = profileConfig.getParcelableArrayList("APP_LIST");

      if (appList == null || appList.size() == 0) {
        continue;
      } else {
        Boolean appFound = false;
        for (Bundle app : appList) {
          if (app.getString("PACKAGE_NAME").contentEquals(packageName)) {
            appFound = true;
            break;
          }
        }

        if (!appFound) {
          continue;
        }
      }

      ArrayList<Bundle> pluginList = profileConfig.getParcelableArrayList("PLUGIN_CONFIG");

      if (pluginList == null || pluginList.size() == 0) {
        continue;
      }

      // The first plugin supplies intent_action and intent_category. The config is cached as soon
      // as these are set, and the same Bundle object then gains the keystroke fields below.
      Bundle plugin = (Bundle) profileConfig.getParcelableArrayList("PLUGIN_CONFIG").get(0);

      Bundle params = null;

      if (plugin != null) {
        params = (Bundle) plugin.get("PARAM_LIST");
      }

      if (plugin == null || params == null) {
        continue;
      }

      config.putString("action", params.getString("intent_action"));
      config.putString("category", params.getString("intent_category"));

      session.pendingConfigs.put(packageName, config);

      // A second plugin, if present, is read for keystroke settings; they are copied only when
      // bdf_enabled is present and not "false".
      if (pluginList.size() < 2) {
        return config;
      }

      Bundle barCodePluginConfig = (Bundle) profileConfig.getParcelableArrayList("PLUGIN_CONFIG").get(1);
      if (barCodePluginConfig == null) {
        continue;
      }

      Bundle barCodePluginParams = (Bundle) barCodePluginConfig.get("PARAM_LIST");
      if (barCodePluginParams == null
          || !barCodePluginParams.containsKey("bdf_enabled")
          || "false".contentEquals(barCodePluginParams.getString("bdf_enabled"))) {
        return config;
      }

      if (barCodePluginParams.containsKey("bdf_suffix")) {
        config.putString("suffix", barCodePluginParams.getString("bdf_suffix"));
      }

      if (barCodePluginParams.containsKey("bdf_prefix")) {
        config.putString("prefix", barCodePluginParams.getString("bdf_prefix"));
      }

      if (barCodePluginParams.containsKey("bdf_send_tab")) {
        config.putString("send_tab", barCodePluginParams.getString("bdf_send_tab"));
      }

      if (barCodePluginParams.containsKey("bdf_send_enter")) {
        config.putString("send_enter", barCodePluginParams.getString("bdf_send_enter"));
      }
      return config;
    }

    return config;
  }

  /**
   * Method to stop the plugin.
   *
   * @param context context the receiver was registered on
   */
  public final void stop(final Context context) {
    try {
      // Every listener is removed even if the plugin was never started. The receiver is
      // unregistered only when started is true, and any exception is ignored.
      for (PropertyChangeListener l : changeSupport.getPropertyChangeListeners()) {
        changeSupport.removePropertyChangeListener(l);
      }
      if (started) {
        started = false;
        context.unregisterReceiver(receiver);
      }
    } catch (Exception e) {
    }
  }

  @Override public final void enable(final Context context) {
    // Each call uses a fresh DataWedgeProfileManager to switch the profile on; it changes neither
    // the receiver nor the started flag.
    new DataWedgeProfileManager().setProfileEnabled(context,true);
  }

  @Override public final void disable(final Context context) {
    new DataWedgeProfileManager().setProfileEnabled(context,false);
  }
}
