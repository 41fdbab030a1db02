/*
 * Wraps a GATT link in a DeviceConnection. Outgoing packets go into an unbounded queue that one
 * background loop drains: it splits each packet into writes that fit the MTU, sends them on the
 * metadata characteristic and completes a per-request deferred that the sender awaits. Incoming
 * notifications arrive through the GattListener callbacks, which first forward to the listener the
 * gatt object had before. They then pass data to the ConnectionCallback, pause or resume the send
 * loop, or add a line to a log. The companion's create discovers services, resolves the
 * characteristics and builds the instance; construction starts the send loop, and initialize must
 * then enable notifications before any data can arrive.
 */
package core

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.belrivio.core.shared.platform.Platform
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import o.milliseconds
import o.throwIfCancelled
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import kotlin.time.Duration

/**
 * Acts both as the listener that receives gatt events and as the DeviceConnection that callers
 * use. The init block throws CharacteristicPropertyException when a required characteristic lacks
 * the property it needs.
 */
class BleConnection(
    private val track: BleGatt,
    private val searchCharacteristic: BluetoothGattCharacteristic,
    private val mediaItemCharacteristic: BluetoothGattCharacteristic,
    private val customActionCharacteristic: BluetoothGattCharacteristic,
    private val metadataCharacteristic: BluetoothGattCharacteristic,
    private val modemInCharacteristic: BluetoothGattCharacteristic?,
    private val terminatorCharacteristic: BluetoothGattCharacteristic?,
    private val ratingCharacteristic: BluetoothGattCharacteristic?,
) :
    GattListener,
    DeviceConnection {

    private val maxSegments = 4
    internal var dataCallback: ConnectionCallback? = null
    /**
     * Non-null and active while the peripheral has paused sending. runSendLoop awaits it before
     * each chunk, and completing it resumes the loop.
     */
    private var logLevel: CompletableDeferred<Boolean>? = null
    /**
     * Holds the last value written to the terminator characteristic; it starts at 13 and goes back
     * to 13 on disconnect.
     */
    var readMode: Byte = 13
        private set
    /**
     * With a capacity of Int.MAX_VALUE, trySend in sendLoop never meets a full buffer. runSendLoop
     * takes the requests one at a time, in the order they were queued.
     */
    private val sendQueue = Channel<SendRequest>(Int.MAX_VALUE, BufferOverflow.SUSPEND, null)
    private var receiveLog = LogBuffer<String>()
    private var sendLog = LogBuffer<String>()
    private var previousListener: GattListener? = null
    /**
     * Volatile because startSendLoop and the end of runSendLoop write it, while onReady reads it
     * from a gatt callback.
     */
    @Volatile
    private var sendLoopRunning = false

    override fun maxSegmentCount(): Int {
        return maxSegments
    }

    override fun setCallback(callback: ConnectionCallback?) {
        this.dataCallback = callback
    }

    override fun getCallback(): ConnectionCallback? {
        return dataCallback
    }

    override fun canChangeTerminator(): Boolean {
        // Returns false when create found no terminator characteristic or when that characteristic
        // does not support writes.
        return terminatorCharacteristic?.let { track.supportsWrite(it) } ?: false
    }

    override fun isConnected(): Boolean {
        return track.connectionState == 2 && track.gatt != null
    }

    override fun maxPayloadSize(): Int {
        // Subtracts the 3-byte ATT header from the MTU, so the default BLE MTU of 23 gives 20
        // bytes of payload.
        return track.mtu - 3
    }

    override fun connectionHandle(): Any {
        return track
    }

    override fun collectLogs(): String {
        // Puts the receive/send history first, then the gatt's own log, then sendLog (filled from
        // modemIn notifications), with marker lines between them.
        return "${receiveLog.join("\n\r")}\n+++BLE Log:+++\n ${track.gattLog.join("\n")}\n+++Laird Log+++\n${sendLog.join("\n\r")}"
    }

    override fun readInfo(): Task<String> {
        // ratingCharacteristic holds the info characteristic from create, and it may be null.
        return readCharacteristicText(track, ratingCharacteristic)
    }

    /**
     * readMode changes only after the write completes, so a failed write leaves the old mode in
     * place.
     */
    override fun writeReadingMode(currentMode: Byte): Task<Unit> = Task {
        val terminator = terminatorCharacteristic
        if (terminator != null && track.supportsWrite(terminator)) {
            track.writeCharacteristic(terminator, byteArrayOf(currentMode)).await()
            readMode = currentMode
        } else throw OperationNotAllowedException("Not allowed to change terminator")
    }

    override fun send(data: DataPacket, ack: Boolean, retry: CancellationToken?): Task<Unit> = Task {
        sendLoop(data, ack, retry)
    }

    /**
     * Queues the request first, then waits for the send loop to complete its deferred. If the link
     * is already down, it throws the gatt's last error or a generic exception, and the queued
     * request is then failed by the loop's drain step.
     */
    private suspend fun sendLoop(data: DataPacket, ack: Boolean, retry: CancellationToken?) {
        val request = SendRequest(data.bytes, ack, retry)
        sendQueue.trySend(request)
        if (track.connectionState == 2 && track.gatt != null) {
            Task(request.completion).await()
        } else {
            throw track.lastError()
                ?: Exception("Disconnected without exception")
        }
    }

    /**
     * Only notifies the callback and does not close the gatt link; a null reason notifies nothing.
     */
    override fun disconnect(reason: DisconnectedException.Reason?): Task<Unit> = Task {
        notifyDisconnected(reason)
    }

    override fun onGattStateChanged(gatt: BluetoothGatt, status: Int, state: Int) {
        previousListener?.onGattStateChanged(gatt, status, state)
    }

    /**
     * Dispatches by characteristic UUID: reading data goes to the callback, a modemOut value
     * pauses or resumes sending, and modemIn text goes to sendLog.
     */
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        previousListener?.onCharacteristicChanged(gatt, characteristic)
        if (characteristic.uuid == customActionCharacteristic.uuid) {
            val value = characteristic.value
            if (value.isNullOrEmpty()) {
                // The notification carried no payload, so the value is read explicitly.
                track.readCharacteristic(customActionCharacteristic).onComplete { task ->
                    try {
                        Platform.logger().debug(TAG, "Received: ${task.result()}")
                        dataCallback?.onDataReceived(DataPacket(task.result()))
                    } catch (e: Throwable) {
                        dataCallback?.onError(e)
                    }
                }
                // Returns so that the empty notification is not also delivered as an empty packet.
                return
            }
            appendLog("Received: ${String(value)} (${value.contentToString()})")
            this.dataCallback?.onDataReceived(DataPacket(value))
        } else if (characteristic.uuid == mediaItemCharacteristic.uuid) {
            val value: ByteArray = characteristic.value
            // A single zero byte pauses sending until the next notification arrives.
            if (String(value) == "\u0000") {
                Platform.logger()
                    .debug(TAG, "Sending is now blocked")
                // Keeps an existing active pause, so repeated zero bytes do not replace the
                // deferred the loop may already be awaiting.
                if (logLevel?.isActive != true) logLevel = CompletableDeferred(null)
                val unblockTask = Task { logLevel?.await() }
                // If the pause outlasts timeoutMillis (10 s by default), the wait fails and
                // onFailure completes the deferred, so sending resumes anyway.
                unblockTask.timeout(timeoutMillis, TaskCancelledException("Cancelled"))
                unblockTask.onFailure { logLevel?.complete(true) }
            } else {
                Platform.logger()
                    .debug(TAG, "Sending is now unblocked")
                // Any other value resumes the loop. When no pause is pending, logLevel is null or
                // already completed, and this call does nothing.
                logLevel?.complete(true)
            }
        } else if (characteristic.uuid == modemInCharacteristic?.uuid) {
            val value = characteristic.value
            if (!value.isNullOrEmpty()) {
                val logMessage = String(value)
                Platform.logger().debug("$TAG/BLE", logMessage)
                val formattedDate = SimpleDateFormat("dd MMM yyyy HH:mm:ss").apply {
                    timeZone = TimeZone.getTimeZone("GMT")
                }.format(Date())
                val message = "[$formattedDate GMT] $logMessage"

                // Adds the entry under a lock on the entries list, the same pattern appendLog uses
                // for receiveLog.
                synchronized(sendLog.entries) {
                    sendLog.entries.add(message)
                }
                sendLog.trim()
            }
        }
    }


    override fun onReady() {
        previousListener?.onReady()
        // The loop clears sendLoopRunning when it exits after a disconnect, so a later onReady can
        // restart it.
        if (!sendLoopRunning) startSendLoop()
        this.dataCallback?.onReady()
    }

    override fun onDisconnected(reason: DisconnectedException.Reason) {
        previousListener?.onDisconnected(reason)
        dataCallback?.onDisconnected(reason)
        readMode = 13
    }

    override fun onError(error: Throwable) {
        previousListener?.onError(error)
        this.dataCallback?.onError(error)
    }

    /**
     * Each step is awaited in order: notifications are enabled on reading and modemOut, and on
     * modemIn only if it supports read and notify, and only then is a single byte 1 written to the
     * search characteristic.
     */
    override fun initialize(): Task<Unit> = Task {
        track.setNotifications(customActionCharacteristic, true).await()
        track.setNotifications(mediaItemCharacteristic, true).await()
        if (modemInCharacteristic != null && track.supportsReadAndNotify(modemInCharacteristic)) {
            track.setNotifications(modemInCharacteristic, true).await()
        }
        track.writeCharacteristic(searchCharacteristic, byteArrayOf(1)).await()
    }

    private fun notifyDisconnected(reason: DisconnectedException.Reason?) {
        if (reason != null) {
            this.dataCallback?.onDisconnected(reason)
        }
    }

    private fun startSendLoop() {
        sendLoopRunning = true
        // On failure the error goes to the callback and the loop restarts at once; sendLoopRunning
        // stays true the whole time.
        Task { runSendLoop() }.onFailure { e ->
            dataCallback?.onError(e)
            startSendLoop()
        }
    }

    private suspend fun runSendLoop() {
        // Checks the connection only between requests. A request already taken from the queue runs
        // until its bytes are sent or its deferred is completed, even if the link drops in the
        // middle.
        while (track.connectionState == 2 && track.gatt != null) {
            val request = sendQueue.receive()
            // Each request is written in chunks that fit into the negotiated MTU.
            while (request.offset < request.data.size && request.completion.isActive) {
                val chunkSize = if (request.data.size > track.mtu - 3 + request.offset) {
                    track.mtu - 3
                } else {
                    request.data.size - request.offset
                }
                // The range is inclusive, hence the minus 1; offset 40 with chunkSize 5 takes
                // indices 40..44.
                val chunk = request.data.sliceArray(request.offset..request.offset + chunkSize - 1)
                val sentAt = Date().time
                appendLog("Send: ${String(chunk)} (${chunk.contentToString()})")
                track.requestHighPriority()
                try {
                    // A cancelled token throws here before any write, and the catch completes the
                    // request with that exception.
                    request.cancellation?.throwIfCancelled()
                    // Suspends while the peripheral has paused sending, until a non-zero modemOut
                    // value or the pause timeout completes the deferred.
                    logLevel?.await()
                    track.writeCharacteristic(metadataCharacteristic, chunk).await()
                    request.offset += chunkSize
                    if (request.offset == request.data.size) {
                        request.completion.complete(Unit)
                    }
                    // A chunk that takes more than 300 ms, from before logging to after the write,
                    // is reported as SLOW_PACKET with the elapsed milliseconds.
                    if (Date().time - sentAt > 300L) {
                        Platform.analytics().trackEvent(
                            "SLOW_PACKET",
                            hashMapOf("time" to (Date().time - sentAt).toString())
                        )
                    }
                } catch (e: Throwable) {
                    if (request.completion.isActive) {
                        request.completion.completeExceptionally(e)
                    }
                }
            }
        }
        // Once disconnected, every queued request fails with the disconnect reason.
        while (!sendQueue.isClosedForReceive) {
            // tryReceive gives null once the queue is empty; nothing here closes the channel, so
            // this break is the normal way out.
            val request = sendQueue.tryReceive().getOrNull() ?: break
            if (request.completion.isActive) {
                request.completion.completeExceptionally(
                    DisconnectedException(
                        0,
                        track.disconnectReason ?: DisconnectedException.Reason.UNKNOWN,
                        "Disconnected due to ${track.disconnectReason}"
                    )
                )
            }
        }
        sendLoopRunning = false
    }

    /**
     * Writes to the debug log and to receiveLog, which holds lines for both sent and received
     * data.
     */
    private fun appendLog(message: String) {
        Platform.logger().debug(TAG, message)

        val formattedDate = SimpleDateFormat("dd MMM yyyy HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }.format(Date())

        val finalMessage = "[$formattedDate GMT] $message"

        synchronized(receiveLog.entries) {
            receiveLog.entries.add(finalMessage)
        }
        receiveLog.trim()
    }

    init {
        // Chains to the gatt's existing listener so that it still gets every event this class
        // forwards.
        previousListener = track.listener
        track.listener = this
        // Only reading, modemOut, writing and search are checked here; the optional
        // characteristics are checked where they are used.
        if (!track.supportsReadAndNotify(customActionCharacteristic)) {
            throw CharacteristicPropertyException(
                BleUuid.fromString(customActionCharacteristic.uuid.toString()),
                "Characteristic for reading does not support read & notify."
            )
        }
        if (!track.supportsReadAndNotify(mediaItemCharacteristic)) {
            throw CharacteristicPropertyException(
                BleUuid.fromString(mediaItemCharacteristic.uuid.toString()),
                "Characteristic for modemOut does not support read & notify."
            )
        }
        if (!track.supportsWrite(metadataCharacteristic)) {
            throw CharacteristicPropertyException(
                BleUuid.fromString(metadataCharacteristic.uuid.toString()),
                "Characteristic for write does not support write."
            )
        }
        if (!track.supportsWrite(searchCharacteristic)) {
            throw CharacteristicPropertyException(
                BleUuid.fromString(searchCharacteristic.uuid.toString()),
                "Characteristic for modemIn does not support write."
            )
        }
        startSendLoop()
    }

    companion object {
        /**
         * Shared and mutable, so a change affects the pause timeout of every instance from its
         * next pause on.
         */
        var timeoutMillis = Duration.milliseconds(10000.0)
        private val TAG = BleConnection::class.simpleName!!

        fun create(track: BleGatt, uuids: ServiceUuids, cancellation: CancellationToken?): Task<BleConnection> = Task {
            Platform.logger().debug(TAG, "Waiting for services")
            var waitingForServices = true
            // Cancelling during discovery disconnects the gatt. Once a matching service is found,
            // the flag turns this into a no-op.
            cancellation?.onCancel {
                if (waitingForServices) {
                    track.disconnect().onComplete { }
                }
            }
            // Passes 3 to fetchServices as its retries argument.
            val services: List<BluetoothGattService> = discoverServices(track, 3, cancellation).await()
            Platform.logger().debug(TAG, "Got services.")
            for (service in services) {
                // Uses only the first service whose UUID matches; ServiceUuids values are
                // converted through their string form.
                if (service.uuid == UUID.fromString(uuids.service.toString())) {
                    val reading = service.getCharacteristic(UUID.fromString(uuids.reading.toString()))
                    val writing = service.getCharacteristic(UUID.fromString(uuids.writing.toString()))
                    val modemIn = service.getCharacteristic(UUID.fromString(uuids.modemIn.toString()))
                    val modemOut = service.getCharacteristic(UUID.fromString(uuids.modemOut.toString()))
                    val info = service.getCharacteristic(UUID.fromString(uuids.info.toString()))
                    // log and terminator are looked up only when their UUIDs are set. They, and
                    // info, may end up null without causing a failure.
                    val log = uuids.log?.let { service.getCharacteristic(UUID.fromString(it.toString())) }
                    val terminator = uuids.terminator?.let { service.getCharacteristic(UUID.fromString(it.toString())) }
                    if (reading == null) {
                        throw CharacteristicNotFoundException(
                            uuids.reading,
                            "Characteristic for reading not found by UUID ${uuids.reading}."
                        )
                    }
                    if (writing == null) {
                        throw CharacteristicNotFoundException(
                            uuids.writing,
                            "Characteristic for writing not found by UUID ${uuids.writing}."
                        )
                    }
                    if (modemIn == null) {
                        throw CharacteristicNotFoundException(
                            uuids.modemIn,
                            "Characteristic for modemIn not found by UUID ${uuids.modemIn}."
                        )
                    }
                    if (modemOut == null) {
                        throw CharacteristicNotFoundException(
                            uuids.modemOut,
                            "Characteristic for modemOut not found by UUID ${uuids.modemOut}."
                        )
                    }
                    // A cancel that arrived during the lookup still aborts here, before the flag
                    // is cleared.
                    cancellation?.throwIfCancelled()
                    Platform.logger().debug(TAG, "Found Service on device.")
                    waitingForServices = false
                    // The arguments are positional: modemIn becomes search, modemOut becomes
                    // mediaItem, reading becomes customAction, writing becomes metadata, log
                    // becomes modemIn, and info becomes rating.
                    return@Task BleConnection(track, modemIn, modemOut, reading, writing, log, terminator, info)
                }
            }
            throw ServiceNotFoundException(uuids.service)
        }

        private fun discoverServices(
            track: BleGatt,
            retries: Int,
            cancellation: CancellationToken?
        ): Task<List<BluetoothGattService>> = Task {
            track.fetchServices(retries, cancellation)
        }

        private fun readCharacteristicText(
            track: BleGatt,
            characteristic: BluetoothGattCharacteristic?
        ): Task<String> = Task {
            track.readText(characteristic, 3)
        }
    }
}
