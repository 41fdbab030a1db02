/*
 * Holds the set of version values a device reports and builds it from a response buffer. Parser
 * reads length-prefixed version fields in a fixed order: firmware, hardware, loader, protocol, BLE
 * firmware, BLE, imager and an optional touch controller. Its cursor, buffer and ok flag are state
 * on the shared Parser object, and parse resets them at the start of each call. A missing or
 * malformed field becomes a placeholder version and clears ok, which ends up in flag; a missing
 * touch controller becomes null instead. toInfoList turns the versions into display entries, and
 * toString prints them one per line.
 */
package common

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.util.Version

/**
 * The constructor is private, so instances come only from Parser; flag is false when any field was
 * replaced by a placeholder while parsing.
 */
class DeviceVersions private constructor(
    val firmware: Version,
    val hardware: Version,
    val loader: Version,
    val protocol: Version,
    var bleFirmware: Version,
    var ble: Version,
    val imager: Version,
    val touchController: Version? = null,
    var flag: Boolean = true,
    val ratio: Double = RatioProvider.current()
) {
    /**
     * Entries follow a fixed order that differs from the parse order: hardware comes before
     * firmware, and imager comes before both BLE entries. Most entries pair shortVersion with
     * buildNumber(), but imager and BLE firmware carry only versionString.
     */
    fun toInfoList(): List<DeviceInfo.Entry> {
        val result = mutableListOf<DeviceInfo.Entry>()
        hardware.shortVersion.also {
            result.add(
                DeviceInfo.Entry(
                    "HS 50 Hardware Version", "", "", false,
                    it, hardware.buildNumber()
                )
            )
        }
        firmware.shortVersion.also {
            result.add(
                DeviceInfo.Entry(
                    "HS 50 Firmware", "", "", false,
                    it, firmware.buildNumber()
                )
            )
        }
        loader.shortVersion.also {
            result.add(
                DeviceInfo.Entry(
                    "HS 50 Loader Version", "", "", false,
                    it, loader.buildNumber()
                )
            )
        }
        protocol.shortVersion.also {
            result.add(
                DeviceInfo.Entry(
                    "HS 50 Protocol Version", "", "", false,
                    it, protocol.buildNumber()
                )
            )
        }
        imager.versionString.also {
            result.add(
                DeviceInfo.Entry(
                    "HS 50 Imager Version", "", "", false,
                    it
                )
            )
        }
        ble.shortVersion.also {
            result.add(
                DeviceInfo.Entry(
                    "HS 50 BLE Version", "", "", false,
                    it, ble.buildNumber()
                )
            )
        }
        bleFirmware.versionString.also {
            result.add(
                DeviceInfo.Entry(
                    "HS 50 BLE FW-Version", "", "", false,
                    it
                )
            )
        }
        // The touch controller entry is added only when a version was parsed, so the list has
        // seven or eight entries.
        touchController?.versionString?.also {
            result.add(
                DeviceInfo.Entry(
                    "HS 50 Touch Controller Version", "", "", false,
                    it
                )
            )
        }

        return result
    }

    /**
     * Each entry goes on its own line followed by a newline, so the text ends with a trailing
     * newline.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        toInfoList().forEach { stringBuilder.append("$it\n") }
        val result = stringBuilder.toString()
        return result
    }

    object Parser :
        ResponseParser<DeviceVersions> {
        /**
         * These values live on the shared Parser object and keep their state between calls, which
         * is why parse resets all three before reading.
         */
        private var index = 0
        private lateinit var source: DataBuffer
        private var ok = true

        override fun parse(input: ParserInput<DeviceVersions>): DeviceVersions {
            try {
                index = 0
                source = input.buffer
                ok = true
                // The first seven reads use failOnWrongIndex false, so readVersion returns a
                // placeholder rather than null for them and these assertions hold; the retry after
                // a bad length also passes false.
                val firmware = readVersion()!!
                val hardware = readVersion()!!
                val loader = readVersion()!!
                val protocol = readVersion()!!
                val bleFw = readVersion()!!
                val ble = readVersion()!!
                val imager = readVersion(true)!!
                // The touch controller is read with failOnWrongIndex true: if the buffer has ended
                // or its length is bad it stays null, and ok is not cleared.
                val touchControllerVersion = readVersion(true, true)
                return DeviceVersions(
                    firmware = firmware,
                    hardware = hardware,
                    loader = loader,
                    protocol = protocol,
                    bleFirmware = bleFw,
                    ble = ble,
                    imager = imager,
                    touchController = touchControllerVersion,
                    flag = ok
                )
            } catch (e: IllegalArgumentException) {
                // Errors that escape readVersion are wrapped here together with the raw buffer,
                // for example an IndexOutOfBoundsException when only one byte is left for the
                // two-byte length.
                throw BufferParseException(
                    "Wrong Version format",
                    input.buffer, e
                )
            } catch (e: IndexOutOfBoundsException) {
                throw BufferParseException(
                    "Wrong Version format",
                    input.buffer, e
                )
            }
        }

        /**
         * Reads one field at index: two bytes holding a hex length, then that many bytes of
         * version text. Example: the bytes "05" followed by "01.02" give length 5 and the text
         * "01.02", and index moves on by 7. isImager is passed through to Version.
         */
        private fun readVersion(isImager: Boolean = false, failOnWrongIndex: Boolean = false): Version? {
            val version: Version? = try {
                val buffer = source
                if (buffer.size > index) {
                    // Two hex digits give the length of the following version text
                    val length =
                        DataBuffer(buffer.bytes.sliceArray(index..index + 1), buffer.encoding)
                            .toString()
                            .toInt(16)
                    index += 2

                    // A length that runs past the end of the buffer, or a length of zero, gives
                    // the placeholder 00.00-00 and clears ok, or gives null when failOnWrongIndex
                    // is set; index has already moved past the length bytes.
                    if (buffer.size < (index + length) || length <= 0) {
                        if (failOnWrongIndex) {
                            return null
                        }
                        ok = false
                        Version("00.00-00")
                    } else {
                        // Bytes equal to 0xFF are replaced by the digit '0' before the text is
                        // decoded.
                        val chars = DataBuffer(buffer.bytes.sliceArray(index..index + length - 1), buffer.encoding)
                            .bytes
                            .map { byte ->
                                if (byte == (-1).toByte()) {
                                    '0'.code.toByte()
                                } else {
                                    byte
                                }
                            }
                        val string = DataBuffer(chars.toByteArray()).toString()
                        index += length
                        Version(string, isImager)
                    }
                } else {
                    // With no bytes left at index, the field gets 00.00 and clears ok, or gets
                    // null when failOnWrongIndex is set.
                    if (failOnWrongIndex) {
                        return null
                    }
                    ok = false
                    Version("00.00")
                }
            } catch (e: NumberFormatException) {
                // A length that is not valid hex makes the parser shift by one byte and retry; the
                // retry uses the default flags, so isImager and failOnWrongIndex are not carried
                // over.
                Platform.logger().log("DeviceVersions", "Not Valid Number, trying next index")
                ok = false
                index++
                return readVersion(false, false)
            } catch (e: IllegalArgumentException) {
                // Any other IllegalArgumentException raised during the read gives the placeholder
                // 00.00-00000000 and clears ok.
                Platform.logger().log("DeviceVersions", "Illegal argument")
                ok = false
                Version("00.00-00000000")
            }

            return version
        }
    }
}
