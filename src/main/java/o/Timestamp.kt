package o

/** A point in time, in milliseconds since the epoch. */
class Timestamp(@JvmField val millis: Long) {
    operator fun plus(ms: Long) = Timestamp(millis + ms)
    operator fun compareTo(other: Timestamp) = millis.compareTo(other.millis)
    companion object { @JvmStatic fun now() = Timestamp(System.currentTimeMillis()) }
}
