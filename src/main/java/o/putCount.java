package o;

import android.content.Context;
import android.util.ArrayMap;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public final class putCount {
    /**
     * Shared static map. getXrefMap hands out this same instance, and ArrayMap is not thread-safe.
     */
    private static final ArrayMap<String, String> xrefMap = new ArrayMap<>();

    static ArrayMap<String, String> getXrefMap() {
        return xrefMap;
    }

    public static void loadTriggerXref(Context context, popLast config, Class cls) {
        loadSettings(context, config, cls);
        config.asInterface(new maxSize(context, config, cls));
        String directory = delete.onTransact();
        // Cleared before the file opens, so a missing file leaves the map empty and a failed read
        // leaves it partly filled, never stale.
        xrefMap.clear();
        delete.RemoteActionCompatParcelizer("FetchCoreSupport.loadTriggerXref() loading trigger crossreference.");
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(LongSparseArray.asBinder(directory, "fetchcore_trigger_xref.txt"))))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    if (!readLine.startsWith(";") && !readLine.startsWith("#") && readLine.trim().length() > 0) {
                        // Parts are not trimmed, so "a , b" stores "a " for " b". Trailing empty
                        // parts are dropped, so "a,b," passes; "a,b,c" and ",b" are rejected. A
                        // repeated key keeps its last value.
                        String[] split = readLine.trim().split(",");
                        if (split.length != 2 || split[0].length() <= 0 || split[1].length() <= 0) {
                            delete.asInterface("FetchCoreSupport.loadTriggerXref() invalid entry: " + readLine);
                        } else {
                            delete.onTransact("FetchCoreSupport.loadTriggerXref() put: " + split[0] + " = " + split[1]);
                            xrefMap.put(split[0], split[1]);
                        }
                    }
                } else {
                    return;
                }
            }
        } catch (FileNotFoundException e) {
            delete.read("FetchCoreSupport.loadTriggerXref() did not find the trigger crossreference file at " + directory + "fetchcore_trigger_xref.txt");
        } catch (Exception e) {
            delete.asInterface("Exception in FetchCoreSupport.loadTriggerXref(): " + e);
        }
    }

    static void loadSettings(Context context, popLast config, Class cls) {
        hitCount.RemoteActionCompatParcelizer = config.onTransact("[fetchcore]client_id", "");
        hitCount.read = config.onTransact("[fetchcore]client_secret", "");
        hitCount.asBinder = config.onTransact("[fetchcore]oauth_uri", "");
        hitCount.onConnectionFailed = config.onTransact("[fetchcore]user_name", "");
        hitCount.asInterface = config.onTransact("[fetchcore]password", "");
        LruCacheKt.RemoteActionCompatParcelizer(context);
        if (1 == config.onTransact("[fetchcore]sync_locations")) {
            int interval = config.onTransact("[fetchcore]sync_interval");
            // An unset or zero interval defaults to 60, and the value passed is interval times 60,
            // so 0 ends up as 3600.
            if (interval == 0) {
                interval = 60;
            }
            LruCacheKt.asInterface(context, interval * 60);
            LruCacheKt.RemoteActionCompatParcelizer(context, cls);
        }
    }

    public static void initialize(Context context) {
        LruCacheKt.RemoteActionCompatParcelizer(context);
    }
}
