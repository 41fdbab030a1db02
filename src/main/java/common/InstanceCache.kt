package common

/** Instances interned by value. */
class InstanceMap : HashMap<Any, Any>()

object InstanceCache {
    /** Returns the instance equal to value already in map, or adds value and returns it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> intern(value: T, map: InstanceMap): T = map.getOrPut(value) { value } as T
}
