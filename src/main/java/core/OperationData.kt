/*
 * Holds seven counters from an operations-data message and formats them as a readable report. The
 * nested Parser slices the message payload into fixed-width hex fields, converts each to a Long
 * and builds the instance from them; toString then converts and scales some of the values for
 * display.
 */
package core

import java.lang.StringBuilder

class OperationData(
    private val maxTemperature: Long,
    private val maxChargeCapacity: Long,
    private val operationTime: Long,
    private val triggerEvents: Long,
    private val scanEvents: Long,
    private val chargingCycles: Long,
    private val chargingEvents: Long
) {

    object Parser : MessageParser<OperationData> {

        override fun parse(message: Message<OperationData>): OperationData {
            return decodeFields(message)
        }

        // The payload holds seven hex fields of eight characters each.
        private fun decodeFields(message: Message<OperationData>): OperationData {
            // Field order in the payload matches the constructor order: temperature, capacity,
            // operation time, trigger events, scan events, charging cycles, charging events;
            // characters past index 55 are not read.
            return try {
                val field1 = Payload(TextSlices.slice(message.payload.text, IndexRange(0, 7)), message.payload.mode)
                val hex1 = field1.toString()
                // Eight hex digits fit in a Long, so "FFFFFFFF" yields 4294967295 rather than
                // overflowing.
                val toLong = java.lang.Long.parseLong(hex1, Radix.check(16))
                val field2 = Payload(TextSlices.slice(message.payload.text, IndexRange(8, 15)), message.payload.mode)
                val hex2 = field2.toString()
                val toLong2 = java.lang.Long.parseLong(hex2, Radix.check(16))
                val field3 = Payload(TextSlices.slice(message.payload.text, IndexRange(16, 23)), message.payload.mode)
                val hex3 = field3.toString()
                val toLong3 = java.lang.Long.parseLong(hex3, Radix.check(16))
                val field4 = Payload(TextSlices.slice(message.payload.text, IndexRange(24, 31)), message.payload.mode)
                val hex4 = field4.toString()
                val toLong4 = java.lang.Long.parseLong(hex4, Radix.check(16))
                val field5 = Payload(TextSlices.slice(message.payload.text, IndexRange(32, 39)), message.payload.mode)
                val hex5 = field5.toString()
                val toLong5 = java.lang.Long.parseLong(hex5, Radix.check(16))
                val field6 = Payload(TextSlices.slice(message.payload.text, IndexRange(40, 47)), message.payload.mode)
                val hex6 = field6.toString()
                val toLong6 = java.lang.Long.parseLong(hex6, Radix.check(16))
                val field7 = Payload(TextSlices.slice(message.payload.text, IndexRange(48, 55)), message.payload.mode)
                val hex7 = field7.toString()
                val toLong7 = java.lang.Long.parseLong(hex7, Radix.check(16))
                OperationData(toLong, toLong2, toLong3, toLong4, toLong5, toLong6, toLong7)
            } catch (e: IndexOutOfBoundsException) {
                throw MessageFormatException("wrong format for operationData message", message.rawText.value as String, e)
            } catch (e: NumberFormatException) {
                throw MessageFormatException("wrong format for operationData message", message.rawText.value as String, e)
            }
        }
    }

    override fun toString(): String {
        // Report lines follow a different order from the constructor: temperature, capacity,
        // cycles, charging events, operation time, then trigger and scan events; a raw temperature
        // of 3032 is divided to 303.2 and then reduced by 273.2.
        val b = StringBuilder("+++ Operations-Data of Connected HS 50: +++\nFuelgauge Max Temp (\u00b0C): ")
        // The temperature arrives in tenths of a kelvin.
        b.append(this.maxTemperature.toDouble() / 10.0 - 273.2).append(" \u00b0C\nFuelgauge Max Charge Capacity (mAh): ")
        b.append(this.maxChargeCapacity).append(" mAh\nCharging Cycles: ")
        // Charging cycles are stored in hundredths; a raw 250 is passed to DecimalText.format as
        // 2.5.
        b.append(DecimalText.format(this.chargingCycles.toDouble() / 100.0)).append(" \nNumber of Charging Events: ")
        b.append(this.chargingEvents).append(" \nSystem Operation Time: ")
        // Operation time is multiplied by 1000 before building the TimeSpan; a raw zero takes
        // TimeSpan.Companion.zero() instead of TimeSpan.of.
        val scaledTime = this.operationTime * 1000.0
        b.append(TimeSpan.format(if (scaledTime == 0.0) TimeSpan.Companion.zero() else TimeSpan.of(scaledTime)))
        b.append(" \nNumber of Trigger Events: ").append(this.triggerEvents).append(" \nNumber of Scan Events: ").append(this.scanEvents).append(" \n\n\n")
        return b.toString()
    }
}
