/*
 * Converts the bytes in data to hex text, two digits per byte. It publishes the text, a 0–9
 * progress value and any error through the shared boxes that ScriptDownload polls.
 */
package app

import protocol.HexUtil

class HexWriter(
    private val data: AtomicBox<Any?>,
    private val progress: AtomicBox<Int>,
    private val hex: AtomicBox<String>,
    private val done: AtomicBox<Boolean>,
    private val error: AtomicBox<Throwable?>
) {
    suspend operator fun invoke() {
        try {
            val hexBuilder = StringBuilder()
            var i = 0
            for (b in data.get() as ByteArray) {
                hexBuilder.append(HexUtil.toHex(b.toInt() and 0xff, 2))
                progress.compareAndSet(progress.get(), (i.toFloat() * 10 / (data.get() as ByteArray).size).toInt())
                i++
            }
            hex.compareAndSet(hex.get(), hexBuilder.toString())
        } catch (e: Throwable) {
            error.compareAndSet(error.get(), e)
        } finally {
            // done is set even after an error, so the polling loop still ends.
            done.compareAndSet(false, true)
        }
    }
}
