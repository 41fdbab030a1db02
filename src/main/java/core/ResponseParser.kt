/*
 * Splits a raw response text into a Message for a given command, accepting either a
 * colon-separated frame or one with the command name embedded right after a two-digit hex id.
 */
package core

class ResponseParser {
    companion object {

        @JvmField
        var framePattern: TextPattern = TextPattern("^![0-9A-Fa-f]{2,3}:[\\s\\S]*$")

        @JvmStatic
        fun decode(popup: ResponseParser, command: Command, impl: Payload): Message<Any?> {
            val timestamp = MessageTime.Companion.now()
            val text = impl.toString()
            val array = ResponseParser.framePattern.pattern.matcher(text)
            // Frame of the form "!<id>:<name>:<body>"
            if (array.matches()) {
                // Only the body is cut from the text with its trailing carriage return removed;
                // the id still comes from the original text and ends before the first colon. For
                // example "!1A:VER:2.0\r" gives id "1A", name "VER" and body "2.0".
                val substring = if (text.length > 0 && TextSearch.last(text) == '\r') text.substring(0, text.length - 1) else text
                val indexOf = TextSearch.indexOf(text, ":", 0, false)
                val substring2 = substring.substring(indexOf + 1)
                val indexOf2 = TextSearch.indexOf(text, ":", 0, false)
                val substring3 = text.substring(1, indexOf2)
                val indexOf3 = TextSearch.indexOf(substring2, ":", 0, false)
                val substring4 = substring2.substring(0, indexOf3)
                val indexOf4 = TextSearch.indexOf(substring2, ":", 0, false)
                val substring5 = substring2.substring(indexOf4 + 1)
                val body = Payload(substring5)
                val definition = command.definition
                return Message(command, substring3, substring4, body, definition.parser, timestamp, impl, null)
            }
            // Frame of the form "!<two hex digits><command name>..."
            val builder = StringBuilder("^![0-9A-Fa-f]{2}")
            builder.append(TextPattern.Companion.escape(command.name)).append("[0-9]{0,2}[\\s\\S]*")
            if (TextPattern(builder.toString()).pattern.matcher(text).matches()) {
                // The id is the two characters after '!', and the body runs from just past the
                // name to the last index, so the optional digits stay in it; name VER with
                // "!0AVER12" gives id "0A" and body "12".
                val substring6 = text.substring(1, 3)
                val rightVar = IndexRange(command.name.length + 3, impl.length - 1)
                val body2 = Payload(TextSlices.slice(impl.text, rightVar), impl.mode)
                val str = command.name
                val definition2 = command.definition
                return Message(command, substring6, str, body2, definition2.parser, timestamp, impl, null)
            }
            throw MessageFormatException("Payload does not match valid response.", impl)
        }
    }
}
