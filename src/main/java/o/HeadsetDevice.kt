package o

import app.BelrivioConnection
import java.io.File

/** The HS 50 as the firmware upgrade (UpgradeController, runUpgrade) sees it. */
class HeadsetDevice(@JvmField val connection: BelrivioConnection) {
    /** Upgrade progress goes to the connection's listener (BelrivioService) as softwareUpgradeProgress. */
    val listener: UpgradeListener?
        get() = (connection.context as? BelrivioListener)?.let { l ->
            UpgradeListener { _, p -> l.softwareUpgradeProgress(connection.client(), UpdateProgress(p.percent)) }
        }

    fun isConnected(): Boolean = connection.isConnected()

    fun interface UpgradeListener {
        fun onUpgradeProgress(device: HeadsetDevice, progress: UpgradeProgress)
    }
}

/** The firmware file to send. */
class FirmwareImage(@JvmField val file: File)

/** One upgrade run; cancelled when its transfer fails. */
class UpgradeSession {
    @Volatile
    var error: Throwable? = null
        private set

    fun cancel(error: Throwable) {
        this.error = error
    }
}

data class UpgradeProgress(var percent: Int, var frame: Int, var frames: Int)

/** A transferred upgrade; activeSession stays set until the HS 50 is rebooted and reconnected. */
class UpgradeResult(@JvmField val activeSession: UpgradeSession?, @JvmField val frames: Int)

class UpgradeException(cause: Throwable) : Exception(cause.message, cause)
class UpgradeBusyException(message: String) : Exception(message)
class NotConnectedException(message: String = "HS 50 is not connected") : Exception(message)
class DisconnectedException(message: String = "HS 50 disconnected") : Exception(message)

/**
 * Data bytes per frame: as hex text, 64 bytes plus the request header keep one message within
 * the 247-byte limit of the text protocol.
 */
const val FIRMWARE_FRAME_SIZE = 64

/**
 * Sends the image in frames, each a "SendSoftware" request whose payload is the frame number (4 hex
 * digits) and the frame's bytes in hex, reporting progress after each frame.
 */
fun BelrivioConnection.upgrade(session: UpgradeSession, image: FirmwareImage, progress: (UpgradeProgress) -> Unit): Task<UpgradeResult> = Task {
    val data = image.file.readBytes()
    val frames = (data.size + FIRMWARE_FRAME_SIZE - 1) / FIRMWARE_FRAME_SIZE
    for (frame in 0 until frames) {
        val part = data.copyOfRange(frame * FIRMWARE_FRAME_SIZE, minOf(data.size, (frame + 1) * FIRMWARE_FRAME_SIZE))
        val hex = StringBuilder(protocol.HexUtil.toHex(frame, 4))
        for (b in part) hex.append(String.format("%02X", b.toInt() and 0xFF))
        if (!isConnected()) throw DisconnectedException()
        sendCommand("SendSoftware", hex.toString())
        progress(UpgradeProgress((frame + 1) * 100 / frames, frame + 1, frames))
    }
    UpgradeResult(session, frames)
}

/** Starts a firmware upgrade of the connected HS 50 with the file; a second one is refused by runUpgrade. */
internal fun UpgradeController.upgradeFirmware(file: File): Task<UpgradeResult> = Task { runUpgrade(FirmwareImage(file)) }
