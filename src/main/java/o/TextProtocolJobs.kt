package o

import app.BelrivioConnection
import com.belrivio.core.shared.util.Version
import protocol.Command
import protocol.RgbColor

// The HS 50 text-protocol calls that o/BeeperBurstJob, LedBurstJob, VibratorBurstJob and
// InstallationAllowedJob make, over the HS 50 link (app.BelrivioConnection) and protocol's commands.

/** The options a text-protocol command goes out with. */
typealias TextCommandOptions<T> = protocol.RequestOptions
typealias BeeperBurstWork = protocol.TriggerBeeperBurstCommand
typealias LedBurstWork = protocol.TriggerLedBurstCommand
typealias GroupLedColor = RgbColor
typealias InstallationWork = protocol.SimpleCommand
typealias AllowFlag = protocol.Payload

/** What the LED burst leaves the LED at: its colour. */
val LedBurstWork.result: RgbColor get() = color

/** The vibrator burst as a text-protocol command, with o.TriggerVibratorBurstRequest's fields. */
class VibratorWork(mode: Int, speed: Int, count: Int, brightness: Int, options: TextCommandOptions<*>?) : protocol.SimpleCommand(
    "TriggerVibratorBurst", AllowFlag(TriggerVibratorBurstRequest(mode, speed, count, brightness).payload.toString()), options)

/** The text-protocol calls of one HS 50: each checks the device is connected, then sends its command. */
class TextProtocolClient(private val connection: BelrivioConnection) {
    /** The colour the last LED burst left the LED at. */
    var ledColor: RgbColor? = null
        private set

    fun scope(): BelrivioConnection = connection

    fun invokeNamed(name: String) = invokeWithVersion(name, null)

    /** Fails unless the device is connected; minimum is the firmware the call needs. */
    fun invokeWithVersion(name: String, minimum: Version?) {
        check(connection.isConnected()) { "$name" + (minimum?.let { " (firmware ${it.value} or later)" } ?: "") + ": HS 50 is not connected" }
    }

    fun applyResult(color: RgbColor) {
        ledColor = color
    }
}

/** A task running block, for a call made with the given command options. */
class Pending<T>(@JvmField val attribute: TextCommandOptions<*>? = null, block: suspend () -> T) : Task<T>(null, { block() })

/** A command's reply: its body, decoded once into responseData. */
class CommandReply<T>(@JvmField val source: Command<T>, @JvmField val body: protocol.Payload) {
    var responseData: T? = null
}

fun <T> Command<T>.decode(reply: CommandReply<T>): T = parser.parse(reply.body)

object AsyncLauncher {
    /** Sends command; the link passes no reply back per command, so the reply is empty once it went out. */
    fun <T> launch(connection: BelrivioConnection, command: Command<T>): Task<CommandReply<T>> = Task {
        connection.send(command)
        CommandReply(command, protocol.Payload(""))
    }
}
