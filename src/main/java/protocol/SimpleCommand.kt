/*
 * Command that passes its arguments straight through and parses replies as EmptyResponse.
 */
package protocol

open class SimpleCommand(
    name: String,
    payload: Payload,
    options: RequestOptions?
) : Command<EmptyResponse>(name,
    payload,
    EmptyResponse.Parser,
    options)
