/*
 * Splits the firmware id into chunk-sized packages and sends them one at a time, awaiting each
 * send before the next. Before each send it writes the total, a time estimate and a percentage
 * into the shared progress state, and after the send it passes that state to the optional
 * listener. A summary event is logged at the end.
 */
package o

import com.belrivio.core.shared.platform.Platform
import kotlinx.coroutines.ensureActive

class FirmwareSendCoroutine internal constructor(
    private val sendContext: FirmwareSendContext,
    private val updateInfo: UpdateInfo
) {

    suspend fun run() {
        val startTime = Timestamp.now()
        val packages: List<String> = FirmwareSplitter.split(sendContext.firmwareId(), sendContext.chunkSize())
        // Starts at 1 and holds the number of the package about to be sent.
        var iterations = 1

        sendContext.progressState().updateInfo = updateInfo
        sendContext.progressState().totalPackages = packages.size
        // ensureActive throws once the current job is cancelled, which ends the loop before the
        // next send and skips the event.
        packages.forEach { packet ->
            sendContext.currentJob()?.ensureActive()
            // average milliseconds per sent package times the packages left, in seconds
            sendContext.progressState().remainingSeconds = ((Timestamp.now().millis - startTime.millis) / maxOf(iterations - 1, 1)) * (packages.size - iterations + 1) / 1000L

            sendContext.progressState().isRunning = true
            // Progress runs from 10 to 100: with 4 packages the first send shows 1 * 90 / 4 + 10 =
            // 32 and the last shows 100.
            sendContext.progressState().progress = iterations * 90 / packages.size + 10

            sendContext.sender().send(
                packages.size,
                iterations,
                FirmwarePackage(packet),
                updateInfo,
                sendContext.currentJob()
            ).await()

            iterations++

            sendContext.onProgressListener()?.let { it(sendContext.progressState()) }
        }

        Platform.eventLogger().logEvent(
            "SEND_FIRMWARE_UPDATE",
            hashMapOf(
                "no_of_packages" to packages.size.toString(),
                "time" to (Timestamp.now().millis - startTime.millis).toString()
            )
        )
    }
}
