package uart

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import o.Task

/** A UART link to a device; its listener hears connects, received buffers, errors and disconnects. */
interface IUARTService {
    var listener: IUARTServiceListener?
    fun isOpen(): Boolean
    fun getLogs(): String
    fun getDevice(): Any?
    fun connect(parameters: UARTConnection.Parameters): Task<Unit>
    fun send(dataPackage: DataPackage, withResponse: Boolean, options: SendOptions?): Task<Unit>
    fun getSendTimeout(): Int
    fun getReceiveTimeout(): Int
    fun requestStatus(): Task<String>
    fun disconnect(): Task<Unit>
    fun allowChangeTerminator(): Boolean
    fun changeTerminator(newTerminator: Byte): Task<Unit>
}

interface IUARTServiceListener {
    fun onDisconnect()
    fun onError(e: Throwable)
    fun onConnect(parameters: UARTConnection.Parameters)
    fun onBuffer(dataPackage: DataPackage)
}

object UARTConnection {
    /** What a UART link was opened with. */
    class Parameters
}

/** Options of one send. */
class SendOptions

/** Bytes received or sent over UART, with the info of the buffer they came in. */
class DataPackage(val data: ByteArray, var info: Any?) {
    val size get() = data.size
    fun append(other: DataPackage) = DataPackage(data + other.data, info)
    override fun toString() = data.joinToString(" ") { "%02X".format(it) }

    companion object {
        fun empty() = DataPackage(ByteArray(0), null)
    }
}

typealias Guarded<T> = app.SynchronizedValue<T>

object LogTime {
    fun now(): String = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date())
}

/** Keeps the newest 500 log lines. */
fun trimLogLines(list: MutableList<String>) {
    while (list.size > 500) list.removeAt(0)
}

class PacketSizeException(message: String) : Exception(message)
class TerminatorChangeException(message: String) : Exception(message)
