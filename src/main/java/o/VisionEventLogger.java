package o;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class VisionEventLogger {
    // Module names whose dynamite module version is reported.
    private static final SmallMap optionalModules = SmallMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");
    /**
     * Built once per process under the class lock, then reused by every logger.
     */
    private static StringList cachedLanguages;
    private final Map auxiliaryTimes = new HashMap();
    private final String appVersion;
    /**
     * Keyed by event type; read and written on the calling thread in logEvent.
     */
    private final Map lastLogTimes = new HashMap();
    private final VersionSupplier versionSupplier;
    private final EventSink sink;
    private final String moduleName;
    private final ResultTask moduleVersionNameTask;
    private final ResultTask libraryVersionTask;
    private final String packageName;
    private final int moduleVersion;

    public VisionEventLogger(Context context, VersionSupplier versionSupplier, EventSink sink, String moduleName) {
        this.packageName = context.getPackageName();
        this.appVersion = InfoUtils.getAppVersion(context);
        this.versionSupplier = versionSupplier;
        this.sink = sink;
        LoggingInit.ensureInitialized();
        this.moduleName = moduleName;
        // Version lookups start in the background so the constructor does not wait on them.
        // logEvent falls back to a direct lookup if a task has not succeeded.
        this.moduleVersionNameTask = TaskRunner.getInstance().submit(() -> VersionLookup.getInstance().getVersionName(this.moduleName));
        this.libraryVersionTask = TaskRunner.getInstance().submit(versionSupplier::getVersion);
        if (optionalModules.containsKey(moduleName)) {
            // Only modules listed in optionalModules report a dynamite module version.
            this.moduleVersion = DynamiteModule.RemoteActionCompatParcelizer(context, (String) optionalModules.get(moduleName));
        } else {
            // -1 marks a module that is not in optionalModules.
            this.moduleVersion = -1;
        }
    }

    public final void logEvent(ImageInfo imageInfo, EventType eventType) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot reopen or extend the
        // 30-second window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long l = (Long) this.lastLogTimes.get(eventType);
        // Each event type is logged at most once every 30 seconds.
        if (l == null || elapsedRealtime - l.longValue() > TimeUnit.SECONDS.toMillis(30)) {
            String moduleVersionName;
            // The time is stored before the event is built, so the window is used up even if
            // building fails.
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
            // Format -1 is reported as BITMAP; unlisted formats stay UNKNOWN_FORMAT.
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
            // Any inputType other than 1 to 4 is reported as ANDROID_MEDIA_IMAGE.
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
            // Read on the calling thread; if the task has not succeeded, the direct lookup runs
            // here and may block.
            if (this.moduleVersionNameTask.isSuccessful()) {
                moduleVersionName = (String) this.moduleVersionNameTask.getResult();
            } else {
                moduleVersionName = VersionLookup.getInstance().getVersionName(this.moduleName);
            }
            // Metadata assembly and sink.log run on the executor; the event and version name are
            // captured from this call.
            TaskRunner.getExecutor().execute(() -> {
                event.setEventType(eventType);
                String eventName = event.getEventName();
                MetadataBuilder metadata = new MetadataBuilder();
                metadata.setPackageName(this.packageName);
                metadata.setAppVersion(this.appVersion);
                metadata.setLanguages(systemLanguages());
                metadata.setEnabled(Boolean.valueOf(true));
                metadata.setEventName(eventName);
                metadata.setModuleVersionName(moduleVersionName);
                // Same fallback as the module version name: use the task result if it succeeded,
                // else ask the supplier directly.
                metadata.setLibraryVersion(this.libraryVersionTask.isSuccessful() ? (String) this.libraryVersionTask.getResult() : this.versionSupplier.getVersion());
                metadata.setApiLevel(Integer.valueOf(10));
                metadata.setModuleVersion(Integer.valueOf(this.moduleVersion));
                event.setMetadata(metadata);
                this.sink.log(event);
            });
        }
    }

    /**
     * The first call reads the system locales; later calls return the cached list even if the
     * system locale changes.
     */
    private static StringList systemLanguages() {
        synchronized (VisionEventLogger.class) {
            StringList languages;
            if (cachedLanguages == null) {
                LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                StringListBuilder builder = new StringListBuilder();
                for (int i = 0; i < locales.size(); i++) {
                    builder.add(InfoUtils.toLanguageTag(locales.get(i)));
                }
                cachedLanguages = builder.build();
            }
            languages = cachedLanguages;
            return languages;
        }
    }
}
