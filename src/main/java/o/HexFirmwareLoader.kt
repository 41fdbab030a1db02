/*
 * Converts Intel HEX text into one uppercase hex string of its data bytes, padding address gaps
 * with FF. load starts IntelHexParser in BackgroundTaskScope with a sink whose write checks and
 * appends each record and whose finish publishes the text. It then polls once a second, reporting
 * progress and cancelling the parse if the HexData job holds a cause. Parser and poller share
 * state through Cell values, which load copies into the public fields when parsing ends. Only the
 * first load call parses, and any failure is stored and rethrown.
 */
package o

import com.belrivio.core.shared.platform.Platform
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class HexFirmwareLoader(
    private val input: String,
    private val job: HexData?,
    private val onProgress: (progress: Int) -> Unit
) {
    companion object {
        @JvmField
        var TAG: String = HexFirmwareLoader::class.simpleName!!
    }

    @JvmField
    var recordCount: Int? = null
    @JvmField
    var lastAddress: Long? = null
    @JvmField
    val output = StringBuilder()
    /**
     * Holds the parse failure across calls so that later load calls rethrow it too.
     */
    private var error: Throwable? = null
    private var started = false

    suspend fun load() {
        Platform.logger().log(TAG, "Reading file")
        val done = Cell(false)
        val startTime = Cell(0L)
        val totalLines = Cell(-1)
        val counter = Cell(0)
        val progress = Cell(0)
        val totalRecords = Cell<Int?>(null)
        val recordCount = Cell<Int?>(null)
        val lastAddress = Cell<Long?>(null)
        val output = Cell("")
        val error = Cell(this.error)
        val loadJob = JobImpl(true)

        // Only the first call starts parsing and reports the results
        var launched = false
        if (!started) {
            started = true
            done.compareAndSet(true, false)
            // Init
            counter.compareAndSet(counter.get(), 0)
            startTime.compareAndSet(startTime.get(), Timestamp.now().millis)
            totalLines.compareAndSet(totalLines.get(), input.count { it == '\n' })

            BackgroundTaskScope.launch {
                try {
                    val fw = StringBuilder()
                    var record = 0
                    var prevAddress: Long? = null

                    val handler = object : HexDataSink {
                        override fun write(address: Long, bytes: ByteArray) {
                            if (prevAddress != null) {
                                // Addresses must not decrease; an equal address falls through to
                                // the overlap check below whenever the previous record had data.
                                if (address < prevAddress!!) {
                                    throw HexAddressException("Hex file does not conform to requirement that addresses need to be strictly monotonous.")
                                }

                                val spacing = address - prevAddress!!
                                // Gap is the number of bytes missing between the end of the
                                // previous record and this one; e.g. a 16-byte record at 0x10
                                // followed by one at 0x30 gives spacing 32 and gap 16, so 16 FF
                                // bytes are appended.
                                val gap = (spacing - recordCount.get()!!)
                                when {
                                    gap > 0 -> {
                                        repeat(gap.toInt()) { fw.append("FF") }
                                    }

                                    gap < 0 -> {
                                        throw HexAddressException("Hex file does not conform to requirement that no address overlaps exist.")
                                    }

                                    else -> {} // DO NOTHING
                                }
                            }

                            record++
                            fw.append(HexStrings.toHex(bytes).uppercase())

                            // Throws once the polling loop cancels loadJob, and the catch below
                            // turns that into the stored error.
                            loadJob.ensureActive()
                            // Keeps this record's byte length for the next record's gap
                            // calculation.
                            recordCount.compareAndSet(recordCount.get(), bytes.size)
                            lastAddress.compareAndSet(null, address)
                            prevAddress = address
                            counter.releaseReferences()
                            progress.compareAndSet(progress.get(), minOf(10, (counter.get() * 10) / totalLines.get()))
                        }

                        override fun finish() {
                            totalRecords.compareAndSet(null, record)
                            val current = output.get()
                            val newOutput = fw.toString()
                            output.compareAndSet(current, newOutput)
                            // done is set last, after output is published, so the polling loop
                            // never ends before the result is ready.
                            done.compareAndSet(false, true)
                        }
                    }

                    IntelHexParser(input).parse(handler)
                } catch (t: Throwable) {
                    // Marking done ends the polling loop; the throwable, including a cancellation,
                    // is saved so that load can rethrow it.
                    done.compareAndSet(false, true)
                    error.compareAndSet(error.get(), t)
                }
            }
            launched = true
        }

        while (launched && !done.get()) {
            onProgress(progress.get())
            // Delay also acts as a yield.
            delay(1000)
            // Checked after each delay, so cancellation of the HexData job takes effect within
            // about a second and reaches the parser at its next record.
            if (job != null && job.cause.get() != null) {
                loadJob.cancel(CancellationException("Cancelled"))
            }
        }

        if (launched) {
            Platform.analytics().trackEvent(
                "EXTRACT_FIRMWARE", hashMapOf(
                    "size" to "${input.length}",
                    "time" to "${Timestamp.now().millis - startTime.get()}",
                )
            )
            this.error = error.get()
            this.output.append(output.get())
            this.recordCount = totalRecords.get()
            this.lastAddress = lastAddress.get()
        }

        // Rethrows on this call and every later one, because the field is never cleared.
        this.error?.let {
            throw it
        }
    }
}
