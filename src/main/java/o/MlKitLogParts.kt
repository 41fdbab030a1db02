package o

import com.google.mlkit.common.sdkinternal.MlKitContext

// ML Kit's usage loggers (o/UsageLogger, o/VisionEventLogger) and the records they build.

/** The event types the loggers log under; each type is throttled on its own. */
enum class EventType : EventTag { INPUT_IMAGE_CONSTRUCTION }

/** The metadata a logger adds to each event. */
class MetadataBuilder : EventOptions {
    var packageName: String? = null
    var appVersion: String? = null
    var languages: List<String>? = null
    var enabled: Boolean? = null
    var eventName: String? = null
    var libraryVersion: String? = null
    var instanceId: String? = null
    var apiLevel: Int? = null
    var moduleVersion: Int? = null
}

/** Mean, max, percentiles and min of the latencies collected for one key. */
class LatencyStatsBuilder {
    var mean: Long? = null
    var max: Long? = null
    var p75: Long? = null
    var p50: Long? = null
    var p25: Long? = null
    var min: Long? = null
    fun build() = LatencyStats(mean, max, p75, p50, p25, min)
}

data class LatencyStats(val mean: Long?, val max: Long?, val p75: Long?, val p50: Long?, val p25: Long?, val min: Long?)

/** Builds the event UsageLogger logs for the latencies (count, stats) of one key. */
fun interface LatencyEventFactory {
    fun create(key: Any?, count: Int, stats: LatencyStats): LogEvent
}

/** Builds an event only when the throttle lets it through. */
fun interface EventSupplier {
    fun createEvent(): LogEvent
}

/** The input image VisionEventLogger logs: format, input type, size, rotation, time to build it, bytes. */
class ImageInfo(@JvmField val format: Int, @JvmField val inputType: Int, @JvmField val width: Int, @JvmField val height: Int,
                @JvmField val rotation: Int, @JvmField val durationMs: Long, @JvmField val byteCount: Int)

enum class ImageFormatType { UNKNOWN_FORMAT, BITMAP, NV16, NV21, YV12, YUV_420_888 }

enum class ImageSource { ANDROID_MEDIA_IMAGE, BITMAP, BYTEARRAY, BYTEBUFFER, FILEPATH }

class ImageInfoBuilder {
    var format: ImageFormatType? = null
    var source: ImageSource? = null
    var width: Int? = null
    var height: Int? = null
    var rotation: Int? = null
    var durationMs: Long? = null
    var byteCount: Int? = null
    fun build() = ImageInfoRecord(format, source, width, height, rotation, durationMs, byteCount)
}

/** The detection event VisionEventLogger logs: the input image's record. */
class DetectionEventBuilder {
    var imageInfo: ImageInfoRecord? = null
}

object LogEvents {
    @JvmStatic
    fun create(payload: DetectionEventBuilder) = LogEvent(payload)
}

object LoggerSetup {
    /** The loggers run on ML Kit's executor: throws IllegalStateException while ML Kit is not initialized. */
    @JvmStatic
    fun ensureInitialized() {
        MlKitContext.getInstance()
    }
}

/** What a logger is made for (o/UsageLoggerCache, app/RequestFactory, o/VisionEventLoggerCache): its name and transport format. */
data class SettingsKey(val name: String, private val transportFormat: Int) : TransportSettings {
    override fun format() = transportFormat

    class Builder(private val name: String) {
        /** With nothing else set, events go to the primary (proto) transport. */
        fun getKey() = SettingsKey(name, 1)
    }

    companion object {
        @JvmStatic
        fun of(name: String) = Builder(name)
    }
}
