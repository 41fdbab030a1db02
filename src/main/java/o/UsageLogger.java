/*
 * Builds usage events and hands them to a RecordSink, filling each with package, app version,
 * languages, library version, instance id and module version. The constructor starts background
 * lookups for the library version and the instance id, and later readers use those results once
 * they succeed or fetch the values directly. log, logThrottled and logLatency all end in
 * logWithVersion, which does its work on the worker thread executor. logThrottled and logLatency
 * share lastLogTimes, allowing one send per event type per 30 seconds, and logLatency also buffers
 * samples in pendingLatencies and sends summary statistics per key.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ListMultimap;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class UsageLogger {
    // Optional modules whose installed version is reported, keyed by library name
    private static final ImmutableMap optionalModules = ImmutableMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");
    /**
     * Languages of the system configuration, computed once per process under the class lock and
     * never refreshed.
     */
    private static ImmutableList cachedLanguages;
    private final Map lastLogTimes = new HashMap();
    /**
     * Per event type, latency samples grouped by key; guarded by synchronizing on this map.
     */
    private final Map pendingLatencies = new HashMap();
    private final String packageName;
    private final String appVersion;
    private final SharedPrefManager idProvider;
    private final RecordSink transport;
    private final String libraryName;
    private final Task libraryVersionResult;
    private final Task idResult;
    private final int moduleVersion;

    public UsageLogger(Context context, SharedPrefManager idProvider, RecordSink transport, String libraryName) {
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersion(context);
        this.idProvider = idProvider;
        this.transport = transport;
        LoggerSetup.ensureInitialized();
        this.libraryName = libraryName;
        // Both lookups are scheduled off the calling thread so the constructor does not wait for
        // them.
        this.libraryVersionResult = MLTaskExecutor.getInstance().scheduleCallable(() -> LibraryVersion.getInstance().getVersion(this.libraryName));
        this.idResult = MLTaskExecutor.getInstance().scheduleCallable(idProvider::getMlSdkInstanceId);
        ImmutableMap modules = optionalModules;
        // Libraries without an entry in optionalModules report -1 as module version.
        this.moduleVersion = modules.containsKey(libraryName) ? DynamiteModule.getRemoteVersion(context, (String) modules.get(libraryName)) : -1;
    }

    // Nearest-rank percentile of a sorted list of Long values
    static long percentile(List list, double percent) {
        // The index is ceil(percent / 100 * size) - 1, clamped at 0: for [10, 20, 30, 40], 75
        // gives ceil(3) - 1 = 2, so 30, while 0 gives 10 and 100 gives 40. An empty list has no
        // index 0, so callers must pass at least one value.
        return (Long) list.get(Math.max((int) Math.ceil((percent / 100.0d) * ((double) list.size())) - 1, 0));
    }

    private final String getLibraryVersion() {
        // isSuccessful is false both while the lookup is pending and after it failed; either way
        // the version is then read synchronously.
        if (this.libraryVersionResult.isSuccessful()) {
            return (String) this.libraryVersionResult.getResult();
        }
        return LibraryVersion.getInstance().getVersion(this.libraryName);
    }

    // Allows one log per event type every 30 seconds; the last argument is not used
    private final boolean shouldLog(EventType eventType, long now, long ignored) {
        if (this.lastLogTimes.get(eventType) == null) {
            return true;
        }
        // The time is stored only by callers after a true result, so refused calls leave the
        // 30-second window unchanged.
        return now - ((Long) this.lastLogTimes.get(eventType)) > TimeUnit.SECONDS.toMillis(30);
    }

    private static ImmutableList getLanguages() {
        synchronized (UsageLogger.class) {
            ImmutableList languages = cachedLanguages;
            if (languages == null) {
                LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                ImmutableList.Builder builder = new ImmutableList.Builder();
                for (int i = 0; i < locales.size(); i++) {
                    builder.add(CommonUtils.languageTagFromLocale(locales.get(i)));
                }
                languages = builder.build();
                cachedLanguages = languages;
            }
            return languages;
        }
    }

    final void logLatency(EventType eventType, Object key, long latencyMs, LatencyEventFactory eventFactory) {
        synchronized (this.pendingLatencies) {
            // A multimap is created lazily for each event type and keeps every sample per key,
            // duplicates included.
            if (!this.pendingLatencies.containsKey(eventType)) {
                this.pendingLatencies.put(eventType, ArrayListMultimap.create());
            }
            ((ListMultimap) this.pendingLatencies.get(eventType)).put(key, latencyMs);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (shouldLog(eventType, elapsedRealtime, 30L)) {
            // Recording the time before the task runs means further calls within 30 seconds only
            // add samples, which this task picks up if it has not run yet.
            this.lastLogTimes.put(eventType, Long.valueOf(elapsedRealtime));
            // Summarizes the collected latencies per key and logs one event for each
            MLTaskExecutor.workerThreadExecutor().execute(() -> {
                synchronized (this.pendingLatencies) {
                    ListMultimap latencies = (ListMultimap) this.pendingLatencies.get(eventType);
                    if (latencies != null) {
                        for (Object latencyKey : latencies.keySet()) {
                            List sorted = new ArrayList(latencies.get(latencyKey));
                            Collections.sort(sorted);
                            LatencyStatsBuilder statsBuilder = new LatencyStatsBuilder();
                            long total = 0;
                            for (Long value : (List<Long>) sorted) {
                                total += value.longValue();
                            }
                            // The mean uses integer division, so [10, 20, 25] gives 55 / 3 = 18;
                            // sorted is never empty, because multimap keys exist only with values.
                            statsBuilder.setMean(Long.valueOf(total / ((long) sorted.size())));
                            statsBuilder.setMax(Long.valueOf(UsageLogger.percentile(sorted, 100.0d)));
                            statsBuilder.setP75(Long.valueOf(UsageLogger.percentile(sorted, 75.0d)));
                            statsBuilder.setP50(Long.valueOf(UsageLogger.percentile(sorted, 50.0d)));
                            statsBuilder.setP25(Long.valueOf(UsageLogger.percentile(sorted, 25.0d)));
                            statsBuilder.setMin(Long.valueOf(UsageLogger.percentile(sorted, 0.0d)));
                            LatencyStats stats = statsBuilder.build();
                            // Each key yields one event with its sample count and stats; the
                            // library version is read when the summary runs.
                            logWithVersion(eventFactory.create(latencyKey, sorted.size(), stats), eventType, getLibraryVersion());
                        }
                        // Removing the type drops every summarized sample, so the next window
                        // starts empty.
                        this.pendingLatencies.remove(eventType);
                    }
                }
            });
        }
    }

    public final void log(LogEvent event, EventType eventType) {
        logWithVersion(event, eventType, getLibraryVersion());
    }

    /**
     * Unlike logLatency, nothing is kept when throttled: the supplier is not called at all.
     */
    public final void logThrottled(EventSupplier supplier, EventType eventType) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (shouldLog(eventType, elapsedRealtime, 30L)) {
            this.lastLogTimes.put(eventType, Long.valueOf(elapsedRealtime));
            logWithVersion(supplier.createEvent(), eventType, getLibraryVersion());
        }
    }

    public final void logWithVersion(LogEvent event, EventType eventType, String libraryVersion) {
        // Everything here runs on the worker thread executor, including the language lookup and
        // any direct instance id fetch.
        MLTaskExecutor.workerThreadExecutor().execute(() -> {
            event.setTag(eventType);
            String label = event.getName();
            MetadataBuilder metadata = new MetadataBuilder();
            metadata.setPackageName(this.packageName);
            metadata.setAppVersion(this.appVersion);
            metadata.setLanguages(getLanguages());
            metadata.setEnabled(true);
            metadata.setEventName(label);
            metadata.setLibraryVersion(libraryVersion);
            // Falls back to a direct fetch while the background id lookup is pending or has
            // failed.
            metadata.setInstanceId(this.idResult.isSuccessful() ? (String) this.idResult.getResult() : this.idProvider.getMlSdkInstanceId());
            metadata.setApiLevel(10);
            metadata.setModuleVersion(Integer.valueOf(this.moduleVersion));
            event.setOptions(metadata);
            transport.log(event);
        });
    }
}
