/*
 * Sealed interface with a variant that wraps a nullable linked hash map, initially null.
 */
package app

sealed interface ExtraHolder {
    class MapExtra private constructor(private var extra: LinkedHashMap<String, Any?>? = null): ExtraHolder {
        constructor(): this(null)
    }
}
