/*
 * Builds random strings of the requested length by drawing each character uniformly from the
 * mutable alphabet.
 */
package o

import kotlin.random.Random

object AlphanumericGenerator {
    @JvmField
    var alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    @JvmStatic
    fun generate(length: Int): String =
        buildString(length) {
            repeat(length) { append(alphabet[Random.nextInt(alphabet.length)]) }
        }
}
