/*
 * Applies a string modifier, chosen by name, to an input buffer, taking any extra arguments from a
 * vararg list. execute switches on name, and numeric arguments go through intArgument, which falls
 * back to 0 when an argument is missing or is not an integer. Names the switch does not list throw
 * InvalidModifierException. The companion serializer stores a Method as its name alone.
 */
package common

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

data class Method(val name: String) {
    /**
     * For padStart, padEnd, replace, charAt, slice and repeat, a missing argument does not throw:
     * it becomes 0 or an empty string. prepend and append read args[0] directly.
     */
    fun execute(buffer: String, vararg args: Any): String {
        when (this.name) {
            "input" -> {
                return buffer
            }

            "trim" -> {
                // MULTILINE makes ^ and $ match at every line break, so whitespace, BOM and
                // no-break spaces are stripped from both ends of each line, not only from the ends
                // of the whole text.
                return buffer.replace(Regex("^[\\s\\uFEFF\\xA0]+|[\\s\\uFEFF\\xA0]+\$", RegexOption.MULTILINE), "")
            }

            "trimEnd" -> {
                // Because of MULTILINE, trailing whitespace is stripped from every line.
                return buffer.replace(Regex("[\\s\\uFEFF\\xA0]+\$", RegexOption.MULTILINE), "")
            }

            "trimStart" -> {
                // Because of MULTILINE, leading whitespace is stripped from every line.
                return buffer.replace(Regex("^[\\s\\uFEFF\\xA0]+", RegexOption.MULTILINE), "")
            }

            "prepend" -> {
                val input = args[0].toString()
                return "$input$buffer"
            }

            "append" -> {
                val input = args[0].toString()
                return "$buffer$input"
            }

            "normalize" -> {
                return TextNormalizer.normalize(buffer, NormalizationForm.NFC)
            }

            "padStart" -> {
                // Pads on the left by cycling through padString until the pad part reaches length
                // minus the buffer length. Example: buffer "7", length 3 and padString "0" give
                // "007"; buffer "x", length 4 and padString "ab" give "abax".
                val length = intArgument(0, *args)
                val padString = try {
                    args[1].toString()
                } catch (_: IndexOutOfBoundsException) {
                    ""
                }

                // Nothing is padded when length does not exceed the buffer length or when
                // padString is missing or empty.
                if (length > buffer.length && padString != "") {
                    // Create StringBuilder to build string with desired length
                    val builder = StringBuilder(length)
                    while (length >= builder.length) {
                        for (c in padString) {
                            if (builder.length == (length - buffer.length)) {
                                val result = builder.append(buffer).toString()
                                return result
                            }
                            builder.append(c)
                        }
                    }
                    val result = builder.toString()
                    return result
                }
                return buffer
            }

            "padEnd" -> {
                // Example: buffer "ab", length 5 and padString "xy" give "abxyx"; the inner check
                // stops partway through a cycle once length is reached.
                val length = intArgument(0, *args)
                val padString = try {
                    args[1].toString()
                } catch (_: IndexOutOfBoundsException) {
                    ""
                }

                if (length > buffer.length && padString != "") {
                    // Create StringBuilder to build string with desired length
                    val builder = StringBuilder(length)
                    builder.append(buffer)
                    while (builder.length < length) {
                        for (c in padString) {
                            if (builder.length == length) {
                                val result = builder.toString()
                                return result
                            }
                            builder.append(c)
                        }
                    }
                    val result = builder.toString()
                    return result
                }
                return buffer
            }

            "repeat" -> {
                val times = intArgument(0, *args)
                // Negative counts are raised to 0, which gives an empty string.
                return buffer.repeat(times.coerceAtLeast(0))
            }

            "replace" -> {
                val old = try {
                    args[0].toString()
                } catch (_: IndexOutOfBoundsException) {
                    ""
                }
                val new = try {
                    args[1].toString()
                } catch (_: IndexOutOfBoundsException) {
                    ""
                }
                // old is used as a regular expression rather than literal text, and new as a regex
                // replacement string, so metacharacters in either one take effect.
                return buffer.replace(Regex(old, RegexOption.MULTILINE), new)
            }

            "charAt" -> {
                // Any index outside the buffer returns an empty string instead of throwing.
                val index = intArgument(0, *args)
                return if (index in 0 until buffer.length) {
                    try {
                        buffer[index].toString()
                    } catch (_: IndexOutOfBoundsException) {
                        ""
                    }
                } else ""
            }

            "slice" -> {
                // to is exclusive and is capped at the buffer length; a to of 0, including a
                // missing argument, gives an empty string. Example: "hello" with 1 and 3 gives
                // "el", and with 2 and 10 gives "llo".
                val from = intArgument(0, *args)
                val to = intArgument(1, *args)
                if (to == 0) return ""
                if (to > buffer.length) {
                    val indexRange : IntRange = from..(buffer.length - 1)
                    return if (indexRange.isEmpty()) ""
                    else buffer.substring(indexRange)
                }
                else {
                    val indexRange = from..(to - 1)
                    return if (indexRange.isEmpty()) ""
                    else buffer.substring(indexRange)
                }
            }

            else -> {
                throw InvalidModifierException("Function check can not be executed because $name is not a valid modifier")
            }
        }
    }

    /**
     * Int arguments pass through unchanged, and others are parsed from their text. For example,
     * "3" gives 3, while 2.5 gives 0 because "2.5" is not an integer. A missing position also
     * gives 0.
     */
    private fun intArgument(placeInArgs: Int, vararg args: Any): Int {
        var result = 0
        try {
            val arg = args[placeInArgs]
            result = when (arg) {
                is Int -> {
                    arg
                }

                else -> {
                    try {
                        arg.toString().toInt()
                    } catch (_: NumberFormatException) {
                        0
                    }
                }
            }
        } catch (_: IndexOutOfBoundsException) {
        }
        return result
    }

    override fun toString(): String = "ceil(asBinder=$name)"

    /**
     * Writes a Method as its name string alone, and deserialize builds a Method from that string.
     * The descriptor describes a class with one required name element.
     */
    companion object Serializer : ValueSerializer<Method> {
        private val methodDescriptor: ValueDescriptor
        init {
            val descriptor = buildClassSerialDescriptor("com.belrivio.ruleExecutor.Method") {
                element<String>("name", isOptional = false) }
            methodDescriptor = descriptor
        }

        override fun deserialize(decoder: ValueDecoder): Method =
            Method(decoder.decodeString())

        override fun serialize(encoder: ValueEncoder, value: Method) {
            encoder.encodeString(value.name)
        }

        override val descriptor: ValueDescriptor get() = methodDescriptor
    }
}
