package o

// The request and state pieces o/GetOperationDataRequest.kt and o/ProgressState.java build on.

/**
 * A request whose answer a text-message parser (core.MessageParser) reads: a ParsedRequest like
 * GetVersionsRequest, its payload text handed to parser as the body of a core.Message.
 */
open class OperationRequest<T>(label: String, customPayload: String, parser: core.MessageParser<T>, callback: RequestCallback?) :
    ParsedRequest<T>(label, customPayload, ResponseParser<T> {
        val body = core.Payload(it.payload.toString())
        @Suppress("UNCHECKED_CAST") val anyParser = parser.let { p -> p as core.MessageParser<Any?> }
        parser.parse(core.Message(core.Command(label, core.Command.Definition(anyParser)), "", label, body, parser, core.MessageTime.now(), body, null))
    }, callback)

/** Who is told of an operation request's answer. */
typealias OperationReplyCallback = RequestCallback

object OperationConfig {
    /** The payload an operation request carries: the default one, as GetVersionsRequest's. */
    fun current(): String = Payload.defaultKey
}

// The three parts ProgressState holds and the builder it reads them from. Nothing in the tree
// builds or reads a ProgressState yet, so no caller shows members of the parts.
interface HeadPart
interface MidPart
interface TailPart

/** Marks ProgressState's builder-only constructor. */
class BuildMarker

/** Collects ProgressState's three parts; ProgressState reads each once. */
class ProgressStateBuilder(var head: HeadPart? = null, var mid: MidPart? = null, var tail: TailPart? = null) {
    companion object {
        @JvmStatic fun head(builder: ProgressStateBuilder): HeadPart? = builder.head
        @JvmStatic fun mid(builder: ProgressStateBuilder): MidPart? = builder.mid
        @JvmStatic fun tail(builder: ProgressStateBuilder): TailPart? = builder.tail
    }
}

/** A request made for an action: source is the action it sends (app.ProtocolRequestException describes it). */
class ActionRequest<T>(@JvmField val source: Action<T>)
