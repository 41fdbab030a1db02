/*
 * Holds a primary strictness level, an optional under-migration level and per-name overrides, and
 * derives flags and a lazy text form from them. Instances come only from private constructors; the
 * shorter one supplies the companion's WARN fallback as the connected level.
 */
package app
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel as Strictness

class StrictnessSettings private constructor(
    val primary: Strictness,
    val suspended: Strictness?,
    val overrides: Map<String, Strictness>,
    enableChecks: Boolean,
    connected: Strictness
) {

    val enabled: Boolean = true

    val connected: Strictness = connected

    private val attributes: Array<String> by lazy {
        val parts = ArrayList<String>()
        parts.add(primary.description)
        suspended?.let { parts.add("under-migration:" + it.description) }
        for ((key, value) in overrides) {
            parts.add("@$key:${value.description}")
        }
        parts.toTypedArray()
    }

    val allIgnored: Boolean =
        primary == Strictness.IGNORE && suspended == Strictness.IGNORE && overrides.isEmpty()

    /**
     * For defaults, both levels are IGNORE and there are no overrides, so isValid is true despite
     * the WARN connected level.
     */
    val isValid: Boolean = allIgnored || connected == Strictness.IGNORE

    private constructor(primary: Strictness, suspended: Strictness?, overrides: Map<String, Strictness>) :
        this(primary, suspended, overrides, true, fallback)

    companion object {

        // Declared before init, so it is already set when the init block calls the shorter
        // constructor.
        private val fallback = Strictness.WARN

        @JvmField
        val defaults: StrictnessSettings

        init {
            // the WARN and STRICT presets are built but not kept
            StrictnessSettings(Strictness.WARN, null, emptyMap())
            val ignore = Strictness.IGNORE
            defaults = StrictnessSettings(ignore, ignore, emptyMap())
            val strict = Strictness.STRICT
            StrictnessSettings(strict, strict, emptyMap())
        }
    }
}
