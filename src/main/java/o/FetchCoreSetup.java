package o;

import android.content.Context;
import android.util.ArrayMap;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

import app.PathUtil;

public final class FetchCoreSetup {
    /**
     * Shared static map. getXrefMap hands out this same instance, and ArrayMap is not thread-safe.
     */
    private static final ArrayMap<String, String> xrefMap = new ArrayMap<>();

    static ArrayMap<String, String> getXrefMap() {
        return xrefMap;
    }

    public static void loadTriggerXref(Context context, EvolveConfig config, Class cls) {
        loadSettings(context, config, cls);
        config.addConfigObserver(new FetchCoreConfigObserver(context, config, cls));
        String directory = Logger.getLogDirectory();
        // Cleared before the file opens, so a missing file leaves the map empty and a failed read
        // leaves it partly filled, never stale.
        xrefMap.clear();
        Logger.info("FetchCoreSupport.loadTriggerXref() loading trigger crossreference.");
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(PathUtil.join(directory, "fetchcore_trigger_xref.txt"))))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    if (!readLine.startsWith(";") && !readLine.startsWith("#") && readLine.trim().length() > 0) {
                        // Parts are not trimmed, so "a , b" stores "a " for " b". Trailing empty
                        // parts are dropped, so "a,b," passes; "a,b,c" and ",b" are rejected. A
                        // repeated key keeps its last value.
                        String[] split = readLine.trim().split(",");
                        if (split.length != 2 || split[0].length() <= 0 || split[1].length() <= 0) {
                            Logger.error("FetchCoreSupport.loadTriggerXref() invalid entry: " + readLine);
                        } else {
                            Logger.debug("FetchCoreSupport.loadTriggerXref() put: " + split[0] + " = " + split[1]);
                            xrefMap.put(split[0], split[1]);
                        }
                    }
                } else {
                    return;
                }
            }
        } catch (FileNotFoundException e) {
            Logger.debug("FetchCoreSupport.loadTriggerXref() did not find the trigger crossreference file at " + directory + "fetchcore_trigger_xref.txt");
        } catch (Exception e) {
            Logger.error("Exception in FetchCoreSupport.loadTriggerXref(): " + e);
        }
    }

    static void loadSettings(Context context, EvolveConfig config, Class cls) {
        FetchCoreSettings.clientId = config.getValue("[fetchcore]client_id", "");
        FetchCoreSettings.clientSecret = config.getValue("[fetchcore]client_secret", "");
        FetchCoreSettings.authUrl = config.getValue("[fetchcore]oauth_uri", "");
        FetchCoreSettings.username = config.getValue("[fetchcore]user_name", "");
        FetchCoreSettings.password = config.getValue("[fetchcore]password", "");
        FetchCoreSyncService.cancelSync(context);
        if (1 == config.getInt("[fetchcore]sync_locations")) {
            int interval = config.getInt("[fetchcore]sync_interval");
            // An unset or zero interval defaults to 60, and the value passed is interval times 60,
            // so 0 ends up as 3600.
            if (interval == 0) {
                interval = 60;
            }
            FetchCoreSyncService.scheduleSync(context, interval * 60);
            FetchCoreSyncService.enqueueSync(context, cls);
        }
    }

    public static void initialize(Context context) {
        FetchCoreSyncService.cancelSync(context);
    }
}
