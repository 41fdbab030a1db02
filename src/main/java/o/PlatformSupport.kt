package o

/** Platform pieces the copies reach through one shared instance: suppressed exceptions and the default random source. */
open class PlatformSupport {
    open fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)

    open fun defaultRandom(): RandomSource = object : RandomSource() {
        private val impl = java.util.Random()

        override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)
    }

    companion object {
        @JvmField
        val implementation = PlatformSupport()
        val current: PlatformSupport get() = implementation
    }
}
