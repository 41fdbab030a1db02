package o;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Logs usage events to a transport, adding app and library metadata on a worker thread. Throttled
 * calls allow one event per type every 30 seconds.
 */
public final class UsageLogger {
    // Optional modules whose installed version is reported, keyed by library name
    private static final FrozenMap optionalModules = FrozenMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");
    private static FrozenList cachedLanguages;
    private final Map lastLogTimes = new HashMap();
    private final Map pendingLatencies = new HashMap();
    private final String packageName;
    private final String appVersion;
    private final IdProvider idProvider;
    private final EventTransport transport;
    private final String libraryName;
    private final AsyncValue libraryVersionResult;
    private final AsyncValue idResult;
    private final int moduleVersion;

    public UsageLogger(Context context, IdProvider idProvider, EventTransport transport, String libraryName) {
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersion(context);
        this.idProvider = idProvider;
        this.transport = transport;
        LoggerSetup.ensureInitialized();
        this.libraryName = libraryName;
        // The version and instance ID lookups start at construction. Their getters fall back to a
        // synchronous call while these have not succeeded.
        this.libraryVersionResult = TaskExecutor.getInstance().submit(() -> LibraryVersions.getInstance().getVersion(this.libraryName));
        this.idResult = TaskExecutor.getInstance().submit(idProvider::getId);
        FrozenMap modules = optionalModules;
        // -1 means the library has no entry in optionalModules.
        this.moduleVersion = modules.containsKey(libraryName) ? DynamiteModule.RemoteActionCompatParcelizer(context, (String) modules.get(libraryName)) : -1;
    }

    // Nearest-rank percentile of a sorted list of Long values
    static long percentile(List list, double percent) {
        // The index is ceil(p/100 * n) - 1, clamped to 0. For n = 4: p = 75 gives index 2, p = 100
        // gives the last element, and p = 0 gives the first. An empty list throws.
        return (Long) list.get(Math.max((int) Math.ceil((percent / 100.0d) * ((double) list.size())) - 1, 0));
    }

    /**
     * isSuccessful is false both while the task is pending and when it failed, so either case
     * computes the version inline.
     */
    private final String getLibraryVersion() {
        if (this.libraryVersionResult.isSuccessful()) {
            return (String) this.libraryVersionResult.getResult();
        }
        return LibraryVersions.getInstance().getVersion(this.libraryName);
    }

    // Allows one log per event type every 30 seconds; the last argument is not used
    private final boolean shouldLog(EventType eventType, long now, long ignored) {
        // The first event of a type is always allowed.
        if (this.lastLogTimes.get(eventType) == null) {
            return true;
        }
        // The gap must be strictly more than 30000 ms. Exactly 30 seconds is still throttled.
        return now - ((Long) this.lastLogTimes.get(eventType)) > TimeUnit.SECONDS.toMillis(30);
    }

    /**
     * Built once per process under the class lock. Locale changes made after the first call are
     * not picked up.
     */
    private static FrozenList getLanguages() {
        synchronized (UsageLogger.class) {
            FrozenList languages = cachedLanguages;
            if (languages == null) {
                LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                FrozenListBuilder builder = new FrozenListBuilder();
                for (int i = 0; i < locales.size(); i++) {
                    builder.add(CommonUtils.toLanguageTag(locales.get(i)));
                }
                languages = builder.build();
                cachedLanguages = languages;
            }
            return languages;
        }
    }

    final void logLatency(EventType eventType, Object key, long latencyMs, LatencyEventFactory eventFactory) {
        // Latencies collect per event type and key. They are summarized only when the throttle
        // lets a flush through, and otherwise keep accumulating.
        if (!this.pendingLatencies.containsKey(eventType)) {
            this.pendingLatencies.put(eventType, LatencyMaps.newMultimap());
        }
        ((KeyedValues) this.pendingLatencies.get(eventType)).put(key, latencyMs);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (shouldLog(eventType, elapsedRealtime, 30L)) {
            // The time is recorded before the flush runs. Calls in the next 30 seconds therefore
            // only add samples.
            this.lastLogTimes.put(eventType, Long.valueOf(elapsedRealtime));
            // Summarizes the collected latencies per key and logs one event for each
            TaskExecutor.workerExecutor().execute(() -> {
                KeyedValues latencies = (KeyedValues) this.pendingLatencies.get(eventType);
                if (latencies != null) {
                    for (Object latencyKey : latencies.keys()) {
                        List sorted = new ArrayList(latencies.get(latencyKey));
                        Collections.sort(sorted);
                        LatencyStatsBuilder statsBuilder = new LatencyStatsBuilder();
                        long total = 0;
                        for (Long value : (List<Long>) sorted) {
                            total += value.longValue();
                        }
                        // Integer division truncates the mean. For example, samples 1 and 2 give
                        // 1.
                        statsBuilder.setMean(Long.valueOf(total / ((long) sorted.size())));
                        statsBuilder.setMax(Long.valueOf(UsageLogger.percentile(sorted, 100.0d)));
                        statsBuilder.setP75(Long.valueOf(UsageLogger.percentile(sorted, 75.0d)));
                        statsBuilder.setP50(Long.valueOf(UsageLogger.percentile(sorted, 50.0d)));
                        statsBuilder.setP25(Long.valueOf(UsageLogger.percentile(sorted, 25.0d)));
                        statsBuilder.setMin(Long.valueOf(UsageLogger.percentile(sorted, 0.0d)));
                        LatencyStats stats = statsBuilder.build();
                        logWithVersion(eventFactory.create(latencyKey, sorted.size(), stats), eventType, getLibraryVersion());
                    }
                    // Removing the collection makes the next window start empty.
                    this.pendingLatencies.remove(eventType);
                }
            });
        }
    }

    public final void log(LogEvent event, EventType eventType) {
        // Not throttled. Every call is sent.
        logWithVersion(event, eventType, getLibraryVersion());
    }

    public final void logThrottled(EventSupplier supplier, EventType eventType) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (shouldLog(eventType, elapsedRealtime, 30L)) {
            this.lastLogTimes.put(eventType, Long.valueOf(elapsedRealtime));
            // The supplier is invoked only when the throttle passes, so dropped events are never
            // built.
            logWithVersion(supplier.createEvent(), eventType, getLibraryVersion());
        }
    }

    /**
     * The caller resolves libraryVersion. Everything else, including the instance ID lookup, runs
     * on the worker thread.
     */
    public final void logWithVersion(LogEvent event, EventType eventType, String libraryVersion) {
        TaskExecutor.workerExecutor().execute(() -> {
            event.setEventType(eventType);
            String label = event.getLabel();
            MetadataBuilder metadata = new MetadataBuilder();
            metadata.setPackageName(this.packageName);
            metadata.setAppVersion(this.appVersion);
            metadata.setLanguages(getLanguages());
            metadata.setFlag(true);
            metadata.setLabel(label);
            metadata.setLibraryVersion(libraryVersion);
            metadata.setInstanceId(this.idResult.isSuccessful() ? (String) this.idResult.getResult() : this.idProvider.getId());
            metadata.setLevel(10);
            metadata.setModuleVersion(Integer.valueOf(this.moduleVersion));
            event.setMetadata(metadata);
            transport.send(event);
        });
    }
}
