/*
 * Sits between a device connection and the rest of the app, and splits each incoming message into
 * either a response to a pending request or an event. Responses are matched to queued requests by
 * sequence number. Events are matched against the registered event names, built by their factory,
 * acknowledged, and then handed to a callback unless they were seen before. The first ConnectEvent
 * decides whether the extended protocol with session and device ids is used, and that choice sets
 * the payload limit, the request type and the ACK format. connect() and any event that arrives
 * before the ConnectEvent wait for it, and a sliding window of sequence numbers filters out
 * repeated events.
 */
package o

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.EventParser
import com.belrivio.core.shared.mellanor.event.ScanEvent
import com.belrivio.core.shared.mellanor.event.TouchEvent
import com.belrivio.core.shared.mellanor.event.TriggerEvent

import kotlinx.coroutines.CompletableDeferred

/**
 * Handles incoming device messages: completes pending requests with their responses,
 * turns event messages into [Event]s, acknowledges them and passes them on.
 */
open class EventProcessor(
    connection: DeviceConnection
) : ProtocolHandler(connection) {
    /**
     * Set only when the first ConnectEvent arrives in extended form; it is read when building
     * extended requests and ACKs.
     */
    lateinit var sessionId: String
    lateinit var deviceId: String

    // null until the first ConnectEvent tells which protocol variant the device speaks
    private var usesNewProtocol: Boolean? = null

    /**
     * The highest sequence number accepted so far; it stays null until the first event passes the
     * duplicate check.
     */
    @JvmField
    var lastSequence: SequenceNumber? = null

    /**
     * One flag per sequence value from 0 to 255, true for values inside the 33-wide window that
     * ends at lastSequence.
     */
    @JvmField
    var receivedSequences: BooleanArray = BooleanArray(256) { false }

    /**
     * Completed once, by the first ConnectEvent; connect() and early events suspend on it.
     */
    private val connectEventReceived: CompletableDeferred<Unit> = CompletableDeferred<Unit>(null)

    final override fun maxPayloadLength(): Int {
        // Reserves 30 bytes unless the old protocol is confirmed, so before the ConnectEvent the
        // limit assumes the extended overhead: a base limit of 200 gives 170.
        return super.maxPayloadLength() - if (usesNewProtocol != false) 30 else 0
    }

    final override fun connect(scope: TaskScope): Task<Unit> = Task {
        // The transport connects first; the wait for the ConnectEvent is then capped at 10000 ms
        // and fails with ConnectTimeoutException.
        super.connect(scope).await()
        // the connection is only usable once the device has sent its ConnectEvent
        Task(connectEventReceived, scope).timeout(10000L, ConnectTimeoutException()).await()
    }

    final override fun <T> createPendingRequest(request: Request<T>): PendingRequest<T> {
        val usesNewProtocol = this.usesNewProtocol
        // true gives an extended request carrying the session and device ids, null means no
        // ConnectEvent has arrived yet and throws, and false gives a plain request.
        if (usesNewProtocol == true) {
            return ExtendedPendingRequest(request, request.command, request.message, ProtocolInfo.version, sessionId, deviceId, null)
        }
        if (usesNewProtocol != false) {
            throw NotConnectedException("We did not get ConnectEvent, yet.")
        }
        return PendingRequest(request, request.command, request.message, ProtocolInfo.version, null)
    }

    final override fun onMessageReceived(message: Message, callback: (Event) -> Unit): Task<Unit> = Task {
        // A message the parser cannot read yields null and is dropped without error.
        val result = MessageParser.parse(message, usesNewProtocol) ?: return@Task
        if (!result.isEvent) {
            if (result.isResponse) {
                // A response with no matching queued request is ignored; a bad checksum fails the
                // matched request with CorruptMessageException.
                val pendingRequest = requestQueue.takeRequest(result.sequence!!)
                if (pendingRequest != null) {
                    if (result.hasValidChecksum()) {
                        try {
                            val response = ResponseFactory.create(pendingRequest.request.responseParser(), pendingRequest, result.payload)
                            // Forces the parsed value, so a null result throws and goes through
                            // requestQueue.fail instead of completing the request; the isCompleted
                            // check keeps an already settled request from being completed twice.
                            response.value!!
                            if (!pendingRequest.response.isCompleted) {
                                pendingRequest.response.complete(response)
                            }
                        } catch (e: Throwable) {
                            requestQueue.fail(pendingRequest, e)
                        }
                        return@Task
                    }
                    requestQueue.fail(pendingRequest, CorruptMessageException(result))
                }
            }
            return@Task
        }

        val handler = this@EventProcessor
        val eventMessage = result.payload
        val timestamp = result.timestamp

        // event names are accepted with and without the "Event" suffix
        val eventNames = ArrayList<String>()
        eventNames.addAll(EventParser.registeredEvents().map { it.name })
        eventNames.addAll(EventParser.registeredEvents().map { it.name.replace("Event", "") })
        // The regex is rebuilt from the registry for every event: group 1 is the hex id, group 2
        // the name and group 3 the rest; if scan is registered, "+1Fscan..." gives id 0x1F = 31.
        val regex = Regex("^\\+([0-9a-fA-F]{1,2})(${eventNames.joinToString("|")})([\\s\\S]*?)$")
        val input = eventMessage.toString()
        // A message that does not fit this layout is treated as the old format and rejected.
        val match = regex.matchEntire(input)
            ?: throw MessageFormatException("Old message format", eventMessage)
        if (match.groups[2]?.value == null) {
            throw MessageFormatException("Unknown Event Format", eventMessage)
        }
        val nameLength = match.groups[2]!!.value.length
        val typeName = match.groups[2]!!.value
        val eventName = match.groups[2]!!.value
        // The payload starts after "+", the id characters and the name. For "+0Ascan..." that is
        // index 4 + 3 = 7.
        val payload = Message(eventMessage.text.substring(nameLength + match.groups[1]!!.value.length + 1..eventMessage.length - 1), eventMessage.format)
        val id = match.groups[1]!!.value.toInt(16)
        val rawEvent = Event(handler, eventName, null, payload, timestamp, id, true, null)
        // The factory is looked up by the matched name with or without the Event suffix, and touch
        // and scan results are rewrapped below.
        val factory = EventParser.registeredEvents().firstOrNull {
            it.name == typeName || it.name == "${typeName}Event"
        } ?: throw UnknownEventException("Event \"$typeName\" was not found. Is it registered?")
        var event = factory.create(handler, rawEvent)
        when (event.name) {
            "touch" -> event = TouchEvent(handler, event)
            "scan" -> event = ScanEvent(handler, event, true)
        }

        // ConnectEvent is exempt from the checksum check; any other event with a bad checksum is
        // rejected before it is acknowledged.
        if (!result.hasValidChecksum() && event.name != "ConnectEvent") {
            throw CorruptMessageException(result)
        }
        // Only the first ConnectEvent sets the protocol variant; an extended parse result also
        // supplies the session and device ids, which must be non-null.
        if (event.name == "ConnectEvent" && !connectEventReceived.isCompleted) {
            if (result is ExtendedParseResult) {
                sessionId = result.sessionId!!
                deviceId = result.deviceId!!
                usesNewProtocol = true
            } else {
                usesNewProtocol = false
            }
        } else if (!connectEventReceived.isCompleted) {
            // Other events that arrive before that ConnectEvent suspend here until it has been
            // handled.
            connectEventReceived.await()
        }

        // TriggerEvents are never acknowledged; the ACK format follows the protocol variant, and
        // send failures go to AckErrorReporter.
        if (connection.isAckEnabled() && event !is TriggerEvent) {
            Logger.debug(TAG, "Sending ACK for Event")
            val ack = if (usesNewProtocol == true) {
                ExtendedAckBuilder(result.sequence!!, event, ProtocolInfo.version, sessionId, deviceId).build()
            } else {
                AckBuilder(result.sequence!!, event, ProtocolInfo.version).build()
            }
            connection.send(ack, true, null).onFailure(AckErrorReporter)
        } else {
            Logger.debug(TAG, "No ACK for Event")
        }

        // The ACK goes out before this check, so a repeated event is acknowledged again but not
        // delivered twice.
        if (!isDuplicate(result.sequence!!)) {
            markReceived(result.sequence!!)
            // The first ConnectEvent unblocks connect() and the waiting events, and is marked
            // consumed so it never reaches the callback.
            if (event.name == "ConnectEvent" && !connectEventReceived.isCompleted) {
                connectEventReceived.complete(Unit)
                event.isConsumed = true
            }
            Logger.debug(TAG, "Will send event")
            Task {
                if (!event.isConsumed) {
                    Logger.debug(TAG, "send event")
                    callback(event)
                }
            }.await()
        }
    }

    /**
     * Returns false when disconnected or when the device raises a DeviceException; other
     * exceptions propagate.
     */
    final override fun changeTerminator(terminator: Byte): Task<Boolean> = Task {
        if (!connection.isConnected()) {
            return@Task false
        }
        try {
            val pendingRequest = sendRequest(CommandRequest("ChangeTerminator", Message(terminator), this.scope), true).await()
            pendingRequest.response.await()
            // The local terminator changes only after the device has answered the request.
            connection.updateTerminator(terminator).await()
            true
        } catch (e: DeviceException) {
            Platform.crashReporter.recordException(e)
            false
        }
    }

    private fun isDuplicate(sequence: SequenceNumber): Boolean {
        val last = lastSequence
        if (last != null) {
            val index = last.value - sequence.value
            // A sequence counts as a duplicate when it lies 0 to 32 below the last one and its
            // flag is set: with last 40, 35 is checked, while 41 gives index -1 and is new.
            if (index >= 0 && 32 >= index && receivedSequences[sequence.value]) {
                return true
            }
        }
        return false
    }

    private fun markReceived(sequence: SequenceNumber) {
        val last = lastSequence
        // Only a newer sequence moves the window, and the array is rebuilt so that exactly indices
        // seq-32 to seq are true; for 40 that is 8 to 40. An older sequence leaves the state
        // unchanged.
        if (last == null || last.compareTo(sequence) == -1) {
            lastSequence = sequence
            receivedSequences = receivedSequences.mapIndexed { index, _ ->
                index >= sequence.value - 32 && index <= sequence.value
            }.toBooleanArray()
        }
    }

    companion object {
        private val TAG: String = EventProcessor::class.simpleName!!
    }
}
