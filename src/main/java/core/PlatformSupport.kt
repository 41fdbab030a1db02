package core

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.asKotlinRandom

typealias RandomSource = kotlin.random.Random

/** Platform pieces that differ by API level: attaching suppressed exceptions and the default random source. */
open class PlatformSupport {
    open fun addSuppressed(throwable: Throwable, second: Throwable) = throwable.addSuppressed(second)

    open fun defaultRandom(): RandomSource = java.util.Random().asKotlinRandom()
}

/** Random numbers from the calling thread's ThreadLocalRandom. */
class ThreadRandomSource : RandomSource() {
    override fun nextBits(bitCount: Int): Int = ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
