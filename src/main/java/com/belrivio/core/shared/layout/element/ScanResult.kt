/*
 * Shows the data of the latest scan in this cell's text and, if a delay is configured, later puts
 * back the value the cell held before the scan. onEvent formats a ScanEvent with formatBarcode and
 * writes the result to text with suppressUpdate set. The text setter uses that flag to tell scan
 * writes from other writes. Any other write stores the new value in barcode, clears scanTime and
 * cancels the pending restore task. refresh replays the device's latest scan when its data differs
 * from the last one handled, and the companion registers a factory for this class.
 */
package com.belrivio.core.shared.layout.element

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.ScanEvent
import common.Action
import common.AppearanceFactory
import common.AppearanceSource
import common.Registry
import common.Task
import common.Timestamp
import common.format
import java.util.concurrent.CancellationException

class ScanResult : Cell {

    /**
     * refresh compares this event's data with the device's latest scan, so the same scan is not
     * handled twice.
     */
    private var lastScanEvent: ScanEvent? = null

    /**
     * When true, formatBarcode reads event.data; otherwise it reads event.data.alternate.
     */
    var applyRule: Boolean = false

    /**
     * How long, in seconds, scanned text stays before the restore; null means the text is never
     * restored.
     */
    var timeToShowBarcode: Int? = null

    /**
     * Holds at most one restore task; a new scan or any non-scan text write cancels it.
     */
    private var pendingJob: Task<*>? = null
    /**
     * The restore happens only while text still equals this value, so a later edit is never
     * overwritten.
     */
    private var displayBarcode: String? = null
    private var scanTime: Timestamp? = null
    private var suppressUpdate = false

    /**
     * The value to put back after a scan; only non-scan writes update it.
     */
    private var barcode : String? = null

    constructor() : super()

    constructor(elementMap: Map<String, String>, initConnections: Iterable<Action>, initConnection: String) :
            super(elementMap, initConnections, initConnection) {
        // toBoolean is true only for "true" in any letter case.
        if (elementMap["applyRule"]?.toBoolean() == true && !applyRule) {
            applyRule = true

            if (text != barcode) {
                lastScanEvent?.let {
                    val barcodeString = formatBarcode(it, applyRule)
                    this.displayBarcode = barcodeString
                    suppressUpdate = true
                    text = barcodeString
                }
            }

        }
        // toInt throws if the value is present but not numeric.
        timeToShowBarcode = elementMap.get("timeToShowBarcode")?.toInt()
        // suppressUpdate is already cleared here, so initConnection is stored as barcode.
        text = initConnection
    }

    // Values written while suppressUpdate is set come from a scan and keep the original value
    override var text: String
        get() = super.text
        set(value) {
            super.text = value
            if (!suppressUpdate) {
                barcode = value
                scanTime = null
                pendingJob?.cancel(CancellationException("Cancelled"))
            }
            // Resetting after every write means the flag covers exactly one assignment.
            suppressUpdate = false
        }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is ScanEvent -> {
                lastScanEvent = event
                suppressUpdate =true
                val code = formatBarcode(event, applyRule)
                Platform.logger().log(
                    TAG,
                    "Update Barcode " + code + " " + AppearanceFactory.build(
                        code,
                        AppearanceSource.current()
                    ).format()
                )
                this.displayBarcode = code
                text = code
                this.scanTime = Timestamp.now()
                // Cancelling the earlier task leaves only the newest scan's timer able to restore.
                pendingJob?.cancel(CancellationException("Cancelled"))
                timeToShowBarcode?.let { seconds ->
                    // Restore the original value once the barcode has been shown for the given time
                    pendingJob = Task {
                        Task.delay(seconds * 1000L).await()
                        // Stop here if the task was cancelled while waiting
                        if (status.cancelCause.value != null) {
                            throw status.cancelCause.value!!
                        }
                        val scannedAt = scanTime
                        // Example: with seconds = 3 and a scan at 10 000 ms, the restore runs once
                        // now is at least 13 000 ms and the text has not changed since the scan.
                        if (text == displayBarcode && scannedAt != null && scannedAt.millis + seconds * 1000 <= Timestamp.now().millis) {
                            // This write takes the non-scan path, so barcode keeps its value and
                            // scanTime is cleared.
                            text = barcode ?: ""
                        }
                    }
                }
            }
        }
    }

    override fun refresh() {
        super.refresh()

        val resourceData = device()?.latestScanEvent?.data
        // Equal data means the scan was already handled, so a refresh does not restart the timer.
        if (resourceData != lastScanEvent?.data) {
            if (device()?.latestScanEvent != null) {
                onEvent(device()!!.latestScanEvent!!)
            }
        }
    }

    companion object {
        private val TAG = ScanResult::class.simpleName!!

        init {
            // Maps the simple class name to a factory that builds the cell from its element map,
            // actions and initial value.
            Registry.register(TAG) { elementMap, actions, value ->
                ScanResult(elementMap, actions, value)
            }
        }

        private fun formatBarcode(event: ScanEvent, applyRule: Boolean): String {
            var printedData =
                if (applyRule) event.data.toString() else event.data.alternate.toString()

            val pattern = hashMapOf(
                "\uE013" to "",
                "\uE015" to "",
                "\uE140" to "",
                "\uE141" to "",
                "\uE142" to "",
                "\uE143" to "",
                "\uE144" to "",
                "\uE145" to "",
                "\uE146" to "",
                "\uE147" to "",
                "\uE148" to "",
                "\uE149" to "",
                "\uE150" to "",
                "\uE151" to "",
                "\uE152" to "",
                "\uE153" to "",
                "\uE154" to "",
                "\uE155" to "",
                "\uE156" to "",
                "\uE157" to "",
                "\uE158" to "",
                "\uE159" to ""
            )

            // Each key is replaced literally and case-sensitively wherever it occurs; since every
            // replacement is empty, the HashMap's iteration order does not affect the result.
            pattern.forEach { (regex, replaceStr) ->
                printedData = printedData.replace(regex, replaceStr, false)
            }

            var barcodeText = printedData
            Platform.logger().log(
                TAG,
                "Update Barcode " + barcodeText + " " + AppearanceFactory.build(
                    printedData,
                    AppearanceSource.current()
                ).format()
            )
            return barcodeText
        }
    }

}
