/*
 * Collects ModuleInfo records describing library builds, starting with the core library itself
 * built from BuildConfig values. A ModuleInfo constructed while Platform.isInitialized() is true
 * writes its package name and toString text into Platform.properties() under keys derived from its
 * name. toString joins name, full version and, when present, a formatted build time.
 */
package o

import com.belrivio.core.shared.platform.Platform
import com.soywiz.klock.DateFormat as TimestampFormat
import com.soywiz.klock.DateTime as Timestamp
import java.util.ArrayList as SharedList

public class ModuleRegistry {

    @JvmField
    val modules: SharedList<ModuleInfo> = SharedList()

    private val cache: SharedList<ModuleInfo> = SharedList()

    init {
        /**
         * Register the core library itself as a module.
         * A non-zero build number marks a release build.
         */
        modules.add(ModuleInfo(
                "Acme Core Library Shared",
                "com.belrivio.core.shared",
                if (BuildConfig.buildNumber() != 0) "release" else "debug",
                BuildConfig.buildNumber() == 0,
                BuildConfig.version(),
                BuildConfig.buildNumber(),
                Timestamp.fromUnix(BuildConfig.buildTimestamp())
        ))
    }

    /**
     * parent holds the build time; when it is null, toString omits the built-on part.
     */
    public class ModuleInfo(
        @JvmField val name: String,
        @JvmField val packageName: String,
        @JvmField var buildType: String,
        @JvmField var isDebug: Boolean,
        @JvmField var version: String,
        @JvmField var buildNumber: Int? = null,
        val parent: Timestamp? = null
    ) {

        init {
            if (Platform.isInitialized()) {
                register()
            }
        }

        /**
         * Appends the build number after a hyphen, so version 2.1 with build 57 gives 2.1-57; a
         * null build number yields the version alone.
         */
        fun fullVersion(): String {
            val buildNumber = this.buildNumber
            if (buildNumber != null) {
                return version + "-" + buildNumber
            } else {
                return version
            }
        }

        override fun toString(): String {
            val parent = this.parent
            if (parent != null) {
                val unixMillis: Double = parent.unixMillis
                val format = TimestampFormat.DEFAULT_FORMAT
                val builtOn = Timestamp.fromUnix(unixMillis).format(format)
                return name + ": " + fullVersion() + " built on " + builtOn
            } else {
                return name + ": " + fullVersion()
            }
        }

        /**
         * Keys follow component_<name>_package and component_<name>_version; if the platform was
         * not initialized at construction, nothing is written until this is called directly.
         */
        fun register() {
            Platform.properties().set("component_" + name + "_package", packageName)
            Platform.properties().set("component_" + name + "_version", toString())
        }
    }
}
