/*
 * Map that matches String keys without regard to case while keeping each key's casing from its
 * latest put. It keeps three maps in step: originalMap by the stored key, lowerToOriginal from the
 * lowercase key to that stored key, and lowerMap from the lowercase key to the value. Lookups go
 * through lowerMap, iteration goes through originalMap, and every put, remove or clear updates all
 * three.
 */
package app

import kotlin.jvm.internal.markers.KMutableMap as MutableMapMarker

class CaseInsensitiveMap<T> private constructor(private val originalMap: MutableMap<String?, T>, private val lowerToOriginal: MutableMap<String, String>, private val lowerMap: MutableMap<String, T>): MutableMap<Any?, Any?>, MutableMapMarker {
    constructor(): this(mutableMapOf(), mutableMapOf(), mutableMapOf())

    /**
     * Entries, keys and values come from originalMap, so keys keep the casing of their last put.
     * Removing through them removes from all three maps.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = View { it } as MutableSet<MutableMap.MutableEntry<Any?, Any?>>

    override fun containsKey(key: Any?): Boolean {
        // Keys that are not Strings, including null, are never found, so this returns false for
        // them.
        return (key as? String)?.lowercase()?.let { lowerMap.containsKey(it) } ?: false
    }

    override fun containsValue(value: Any?): Boolean = originalMap.containsValue(value as T)

    override val size: Int
        get() = originalMap.size

    override fun get(key: Any?): T? = (key as? String)?.lowercase()?.let { lowerMap[it] }

    /**
     * A key that is not a String, or is null, makes the cast throw.
     */
    override fun put(key: Any?, value: Any?): Any? = putEntry(key as String, value as T)

    /**
     * Finds the stored casing through lowerToOriginal, so removing "foo" also drops an entry put
     * as "FOO"; a non-String key returns null and changes nothing.
     */
    override fun remove(key: Any?): T? {
        return (key as? String)?.lowercase()?.let { lowerKey ->
            val originalKey = lowerToOriginal[lowerKey]
            originalMap.remove(originalKey)
            lowerMap.remove(lowerKey).also { lowerToOriginal.remove(lowerKey) }
        }
    }

    override val keys: MutableSet<Any?>
        get() = View { it.key }

    override val values: MutableCollection<Any?>
        get() = View { it.value }

    /** A view of originalMap's entries, each shown as [show]; its iterator's remove also clears the lowercased key. */
    private inner class View(private val show: (MutableMap.MutableEntry<String?, T>) -> Any?) : AbstractMutableSet<Any?>() {
        override val size: Int
            get() = originalMap.size

        override fun add(element: Any?): Boolean = throw UnsupportedOperationException()

        override fun iterator(): MutableIterator<Any?> = object : MutableIterator<Any?> {
            private val entries = originalMap.entries.iterator()
            private var last: String? = null

            override fun hasNext(): Boolean = entries.hasNext()

            override fun next(): Any? = entries.next().also { last = it.key }.let(show)

            override fun remove() {
                entries.remove()
                // Clears the lowercase entries for the key that next last returned, keeping the
                // three maps in step.
                last?.lowercase()?.let { lowerMap.remove(it); lowerToOriginal.remove(it) }
            }
        }
    }

    override fun clear() {
        originalMap.clear()
        lowerMap.clear()
        lowerToOriginal.clear()
    }

    private fun putEntry(key: String, p: T): T? {
        // Removing first drops any other casing of the key, so put("Foo", 1) then put("FOO", 2)
        // leaves one entry keyed "FOO" and returns 1.
        val previous = remove(key)
        originalMap[key] = p
        lowerToOriginal[key.lowercase()] = key
        lowerMap[key.lowercase()] = p
        return previous
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        from.entries.forEach { putEntry(it.key as String, it.value as T) }
    }

    override fun isEmpty(): Boolean = originalMap.isEmpty()

    /**
     * Equality and hash use lowerMap only, so two maps that differ only in key casing are equal.
     */
    override fun hashCode(): Int = lowerMap.hashCode()

    override fun equals(other: Any?): Boolean {
        if (other !is CaseInsensitiveMap<*>) return false
        return lowerMap == other.lowerMap
    }
}
