/*
 * Parses version strings, orders them numerically and serializes them as plain strings. The
 * constructor can check the format and always strips a leading v. compareTo, equals, hashCode and
 * the build helpers all work on cleaned(), which normalises separators, so ordering, equality and
 * hashing agree with each other. Deserialization builds instances without the format check.
 */
package com.belrivio.core.shared.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Version.Companion::class)
public open class Version(value: String, skipValidation: Boolean = false) : Comparable<Version> {

    public val value: String

    init {
        val cleanedValue = value
        if (!skipValidation) {
            // Accepts an optional v, then digit groups joined by dots or dashes, such as v1.2-3;
            // letters after the prefix and underscores fail.
            val versionRegex = Regex("[Vv]?[0-9]+(([.\\-])[0-9]+)*")
            if (!versionRegex.matches(cleanedValue)) {
                throw IllegalArgumentException("Invalid version format $value")
            }
        }
        // The prefix is dropped even when validation is skipped, so value holds the bare version.
        val finalValue = if (cleanedValue.firstOrNull()?.lowercaseChar() == 'v') {
            cleanedValue.substring(1)
        } else {
            cleanedValue
        }
        this.value = finalValue
    }
    public final override fun compareTo(other: Version): Int {
        val cleanedThis = cleaned()
        val cleanedOther = other.cleaned()

        val separatorRegex = Regex("[.\\-_]")

        // Leading empty parts are dropped so a version that starts with a separator still compares
        // from its first number.
        val splitThis = cleanedThis.split(separatorRegex).dropWhile { it.isEmpty() }
        val splitOther = cleanedOther.split(separatorRegex).dropWhile { it.isEmpty() }

        // Missing trailing parts count as 0, so 1.2 compares equal to 1.2.0 and below 1.2.1.
        for (i in 0 until maxOf(splitThis.size, splitOther.size)) {
            val thisElement = if (i < splitThis.size) splitThis[i].toInt() else 0
            val otherElement = if (i < splitOther.size) splitOther[i].toInt() else 0

            if (thisElement < otherElement) return -1
            if (thisElement > otherElement) return 1
        }

        return 0
    }

    /** The cleaned version without its trailing build number. */
    public fun baseVersion(): String {
        val cleanedVersion = cleaned()
        // Only the last dash splits off the build, so 1.2-3-45 has base 1.2-3 and build 45.
        val buildNumberIndex = cleanedVersion.lastIndexOf('-')
        return if (buildNumberIndex != -1) {
            cleanedVersion.substring(0, buildNumberIndex)
        } else {
            cleanedVersion
        }
    }

    /** The number after the last dash of the cleaned version, or 0 if there is none. */
    public fun buildNumber(): Int {
        val cleanedVersion = cleaned()
        val buildNumberIndex = cleanedVersion.lastIndexOf('-')
        return if (buildNumberIndex != -1) {
            cleanedVersion.substring(buildNumberIndex + 1).toInt()
        } else {
            0
        }
    }

    /** Replaces every run of characters that are not part of a version with a single dash. */
    private fun cleaned(): String {
        // Each character other than a digit, dash, dot or underscore becomes a dash, then repeats
        // collapse into one: 1.2rc3 becomes 1.2-3.
        val cleaned = this.value.replace(Regex("[^0-9\\-._]"), "-")
            .replace(Regex("-+"), "-")

        // Trim end dashes
        var lastNonDash = ""
        // Scans back for the last non-dash character; if the string is empty or all dashes, the
        // result stays empty.
        for (i in cleaned.length - 1 downTo 0) {
            if (cleaned[i] != '-') {
                lastNonDash = cleaned.substring(0, i + 1)
                break
            }
        }
        return lastNonDash
    }

    public override fun toString(): String = value

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Instances of different subclasses are never equal, even when their numbers match.
        if (this::class != other::class) return false

        return this.compareTo(other as Version) == 0
    }

    /**
     * Trailing zero parts are dropped so versions equal under compareTo hash alike: 1.2.0 and 1.2
     * both hash the list [1, 2]; a part that is not a number counts as 0.
     */
    public override fun hashCode(): Int = cleaned().split(Regex("[.\\-_]"))
        .dropWhile { it.isEmpty() }
        .map { it.toIntOrNull() ?: 0 }
        .dropLastWhile { it == 0 }
        .hashCode()

    public companion object : KSerializer<Version> {

        public override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("Version", PrimitiveKind.STRING)

        public override fun serialize(
            encoder: Encoder,
            value: Version
        ) {
            encoder.encodeString(value.toString())
        }

        public override fun deserialize(decoder: Decoder): Version {
            // Input is taken without the format check, though a leading v is still removed.
            return Version(decoder.decodeString(), skipValidation = true)
        }
    }
}
