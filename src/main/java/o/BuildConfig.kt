package o

/** Build facts of the core shared library (o.ModuleRegistry); a build without a build number is a debug build. */
object BuildConfig {
    @JvmStatic fun buildNumber(): Int = 0
    @JvmStatic fun version(): String = "1.0"
    @JvmStatic fun buildTimestamp(): Double = 0.0
}
