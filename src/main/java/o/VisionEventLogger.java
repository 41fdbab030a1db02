/*
 * Records image-detection events and hands them to a RecordSink, at most one per event type every
 * 30 seconds. The constructor captures the package name and app version and starts two background
 * tasks, one for the module version name and one for the instance id. It also looks up a remote
 * module version for modules listed in optionalModules, or stores -1. logEvent turns ImageInfo
 * into an image record on the calling thread, then on a worker thread adds the tag and metadata
 * and logs it. Device languages are computed once per process and shared by all instances.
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
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class VisionEventLogger {
    // Module names whose dynamite module version is reported.
    private static final ImmutableMap optionalModules = ImmutableMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");
    /**
     * Built on first use by systemLanguages under the class lock, then reused for the rest of the
     * process.
     */
    private static ImmutableList cachedLanguages;
    private final Map auxiliaryTimes = new HashMap();
    private final String appVersion;
    /**
     * Last elapsedRealtime at which each event type was logged; drives the 30-second throttle.
     */
    private final Map lastLogTimes = new HashMap();
    private final SharedPrefManager versionSupplier;
    private final RecordSink sink;
    private final String moduleName;
    /**
     * Background lookup of the module version name; logEvent looks it up directly when this task
     * has not succeeded yet.
     */
    private final Task moduleVersionNameTask;
    /**
     * Background lookup of the instance id from versionSupplier; the worker calls versionSupplier
     * directly when this task has not succeeded.
     */
    private final Task libraryVersionTask;
    private final String packageName;
    /**
     * -1 when moduleName is not a key of optionalModules.
     */
    private final int moduleVersion;

    public VisionEventLogger(Context context, SharedPrefManager versionSupplier, RecordSink sink, String moduleName) {
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersion(context);
        this.versionSupplier = versionSupplier;
        this.sink = sink;
        LoggerSetup.ensureInitialized();
        this.moduleName = moduleName;
        // Started here so the result is usually ready before the first event is logged.
        this.moduleVersionNameTask = MLTaskExecutor.getInstance().scheduleCallable(() -> LibraryVersion.getInstance().getVersion(this.moduleName));
        this.libraryVersionTask = MLTaskExecutor.getInstance().scheduleCallable(versionSupplier::getMlSdkInstanceId);
        if (optionalModules.containsKey(moduleName)) {
            // The map value, not moduleName, is the name passed for the remote version lookup.
            this.moduleVersion = DynamiteModule.getRemoteVersion(context, (String) optionalModules.get(moduleName));
        } else {
            this.moduleVersion = -1;
        }
    }

    public final void logEvent(ImageInfo imageInfo, EventType eventType) {
        // Time since boot, unaffected by wall-clock changes, so the throttle cannot be skewed by
        // the clock being reset.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long l = (Long) this.lastLogTimes.get(eventType);
        // Each event type is logged at most once every 30 seconds.
        if (l == null || elapsedRealtime - l.longValue() > TimeUnit.SECONDS.toMillis(30)) {
            String moduleVersionName;
            // Stored before the event is built, so a failure later on still counts toward the
            // throttle. E.g. logged at 10,000 ms: a call at 35,000 ms is skipped because 25,000 is
            // not over 30,000, while one at 40,001 ms is logged.
            this.lastLogTimes.put(eventType, Long.valueOf(elapsedRealtime));
            int format = imageInfo.format;
            int inputType = imageInfo.inputType;
            int width = imageInfo.width;
            int height = imageInfo.height;
            int rotation = imageInfo.rotation;
            long durationMs = imageInfo.durationMs;
            int byteCount = imageInfo.byteCount;
            ImageInfoBuilder builder = new ImageInfoBuilder();
            ImageFormatType formatType = ImageFormatType.UNKNOWN_FORMAT;
            // -1 is recorded as BITMAP; any value not matched below stays UNKNOWN_FORMAT.
            if (format != -1) {
                switch (format) {
                    case 16:
                        formatType = ImageFormatType.NV16;
                        break;
                    case 17:
                        formatType = ImageFormatType.NV21;
                        break;
                    case 35:
                        formatType = ImageFormatType.YUV_420_888;
                        break;
                    default:
                        // This inner switch matches only 842094169, for YV12.
                        switch (format) {
                            case 842094169:
                                formatType = ImageFormatType.YV12;
                                break;
                            default:
                                break;
                        }
                }
            } else {
                formatType = ImageFormatType.BITMAP;
            }
            builder.setFormat(formatType);
            // Any inputType other than 1 to 4, including 0, keeps this default.
            ImageSource source = ImageSource.ANDROID_MEDIA_IMAGE;
            switch (inputType) {
                case 1:
                    source = ImageSource.BITMAP;
                    break;
                case 2:
                    source = ImageSource.BYTEARRAY;
                    break;
                case 3:
                    source = ImageSource.BYTEBUFFER;
                    break;
                case 4:
                    source = ImageSource.FILEPATH;
                    break;
                default:
                    break;
            }
            builder.setSource(source);
            builder.setWidth(Integer.valueOf(width));
            builder.setHeight(Integer.valueOf(height));
            builder.setRotation(Integer.valueOf(rotation));
            builder.setDurationMs(Long.valueOf(durationMs));
            builder.setByteCount(Integer.valueOf(byteCount));
            ImageInfoRecord record = builder.build();
            DetectionEventBuilder eventBuilder = new DetectionEventBuilder();
            eventBuilder.setImageInfo(record);
            LogEvent event = LogEvents.create(eventBuilder);
            // False while the task is still running or after it failed; the fallback then runs
            // synchronously on the calling thread.
            if (this.moduleVersionNameTask.isSuccessful()) {
                moduleVersionName = (String) this.moduleVersionNameTask.getResult();
            } else {
                moduleVersionName = LibraryVersion.getInstance().getVersion(this.moduleName);
            }
            // Tagging, metadata and the sink call all run on the worker thread, so logEvent
            // returns without waiting on them.
            MLTaskExecutor.workerThreadExecutor().execute(() -> {
                event.setTag(eventType);
                String eventName = event.getName();
                MetadataBuilder metadata = new MetadataBuilder();
                metadata.setPackageName(this.packageName);
                metadata.setAppVersion(this.appVersion);
                // Cached after the first call, so later locale changes on the device are not
                // picked up.
                metadata.setLanguages(systemLanguages());
                metadata.setEnabled(Boolean.valueOf(true));
                metadata.setEventName(eventName);
                metadata.setLibraryVersion(moduleVersionName);
                // Same fallback pattern as the version name, applied on the worker thread.
                metadata.setInstanceId(this.libraryVersionTask.isSuccessful() ? (String) this.libraryVersionTask.getResult() : this.versionSupplier.getMlSdkInstanceId());
                metadata.setApiLevel(Integer.valueOf(10));
                // Sends -1 for modules without a remote version lookup.
                metadata.setModuleVersion(Integer.valueOf(this.moduleVersion));
                event.setOptions(metadata);
                this.sink.log(event);
            });
        }
    }

    private static ImmutableList systemLanguages() {
        // Class-wide lock, so concurrent worker tasks build the list only once.
        synchronized (VisionEventLogger.class) {
            ImmutableList languages;
            if (cachedLanguages == null) {
                // Reads the system configuration rather than an app context, so the list reflects
                // device-wide locales in their configured order.
                LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                ImmutableList.Builder builder = new ImmutableList.Builder();
                for (int i = 0; i < locales.size(); i++) {
                    builder.add(CommonUtils.languageTagFromLocale(locales.get(i)));
                }
                cachedLanguages = builder.build();
            }
            languages = cachedLanguages;
            return languages;
        }
    }
}
