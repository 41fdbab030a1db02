/*
 * Names three text encodings and converts strings to bytes and back for each one by looking up the
 * matching Java charset by name. When encoding, characters the charset cannot represent become its
 * replacement byte.
 */
package common

import java.nio.charset.Charset

enum class TextEncoding {
    WINDOWS_1252,
    ISO_8859_1,

    UTF_8;

    companion object {

        fun encode(text: String, encoding: TextEncoding): ByteArray {
            return when (encoding) {
                WINDOWS_1252 -> {
                    text.toByteArray(charset = Charset.forName("Windows-1252"))
                }

                ISO_8859_1 -> {
                    text.toByteArray(charset = Charset.forName("ISO-8859-1"))
                }

                UTF_8 -> {
                    text.toByteArray(charset = Charset.forName("UTF-8"))
                }
            }
        }

        fun decode(bytes: ByteArray, encoding: TextEncoding): String {
            return when (encoding) {
                WINDOWS_1252 -> {
                    // Bytes that are invalid in the chosen charset decode to replacement
                    // characters instead of raising an error, as String's charset constructor
                    // does.
                    String(bytes = bytes, charset = Charset.forName("Windows-1252"))
                }

                ISO_8859_1 -> {
                    String(bytes = bytes, charset = Charset.forName("ISO-8859-1"))
                }

                UTF_8 -> {
                    String(bytes = bytes, charset = Charset.forName("UTF-8"))
                }
            }
        }
    }
}
