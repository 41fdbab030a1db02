package o

import com.belrivio.core.shared.platform.Platform

public class ModuleRegistry {

    @JvmField
    val modules: SharedList<ModuleInfo> = SharedList()

    private val cache: SharedList<ModuleInfo> = SharedList()

    init {
        /**
         * Register the core library itself as a module.
         * A non-zero build number marks a release build.
         */
        SharedCollection.add(modules, ModuleInfo(
                "Acme Core Library Shared",
                "com.belrivio.core.shared",
                if (BuildConfig.buildNumber() != 0) "release" else "debug",
                BuildConfig.buildNumber() == 0,
                BuildConfig.version(),
                BuildConfig.buildNumber(),
                Timestamp.of(BuildConfig.buildTimestamp())
        ))
    }

    public class ModuleInfo(
        @JvmField val name: String,
        @JvmField val packageName: String,
        @JvmField var buildType: String,
        @JvmField var isDebug: Boolean,
        @JvmField var version: String,
        @JvmField var buildNumber: Int? = null,
        @JvmField val parent: Timestamp? = null
    ) {

        init {
            // Properties are written only once the platform is initialized, so a module created
            // before that is not registered here.
            if (Platform.isInitialized()) {
                register()
            }
        }

        fun fullVersion(): String {
            val buildNumber = this.buildNumber
            if (buildNumber != null) {
                // Version "1.2" with build number 34 gives "1.2-34".
                return version + "-" + buildNumber
            } else {
                return version
            }
        }

        override fun toString(): String {
            val parent = this.parent
            // The build date is appended only when a parent timestamp was given.
            if (parent != null) {
                val unixMillis: Double = parent.unixMillis
                val format = TimestampFormat.defaultFormat() as TimestampFormat
                val builtOn = Timestamp.format(unixMillis, format)
                return name + ": " + fullVersion() + " built on " + builtOn
            } else {
                return name + ": " + fullVersion()
            }
        }

        fun register() {
            // Both keys embed the module name, and the version property stores the whole toString
            // text, including the name and the build date.
            Platform.properties().set("component_" + name + "_package", packageName)
            Platform.properties().set("component_" + name + "_version", toString())
        }
    }
}
