package o

/** A point in time, in milliseconds since the epoch. */
class Timestamp(@JvmField val millis: Long) {
    companion object { @JvmStatic fun now() = Timestamp(System.currentTimeMillis()) }
}
