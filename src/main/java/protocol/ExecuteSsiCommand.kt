/*
 * The payload is the text length plus 2 in hex, followed by the text, and replies are parsed as
 * SsiResponse.
 */
package protocol

class ExecuteSsiCommand internal constructor(text: String, options: RequestOptions?) :
    Command<SsiResponse>(
    "ExecuteSSICommand",
    Payload("${HexUtil.toHex((text.length + 2), 2)}${text}"),
    SsiResponse.Parser,
    options)
