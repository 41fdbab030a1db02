package common

/** The group of the packages of one extended scan, ordered by key. */
data class GroupKey(val key: Int) : Comparable<GroupKey> {
    override fun compareTo(other: GroupKey) = key.compareTo(other.key)
}

/** The extended scan groups being collected, and the newest tracked group. */
object ExtendedScanRegistry {
    private val groups = HashMap<GroupKey, Any?>()
    private var current: GroupKey? = null

    fun current() = current

    fun map(): MutableMap<GroupKey, Any?> = groups

    fun track(key: GroupKey) {
        current = key
    }
}
