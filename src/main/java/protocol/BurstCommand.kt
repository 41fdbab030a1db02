/*
 * Base class for burst commands with empty responses. The companion validators check each argument
 * before it is hex-encoded: they throw CommandParameterException when a value is out of range and
 * otherwise return it unchanged.
 */
package protocol

abstract class BurstCommand(name: String, payload: Payload, options: RequestOptions?) :
    SimpleCommand(name, payload, options) {

    companion object {

        fun validateRepeat(value: Int): Int {
            if (value < 0 || value > 10) throw CommandParameterException("Repeat should be between 0 and 10")
            return value
        }

        fun validateDuration(value: Int): Int {
            // Both bounds are inclusive, so 10 and 4095 pass and 9 throws.
            if (value < 10 || value > 4095) throw CommandParameterException("PulseDuration and PeriodDuration should not be smaller than 10 and not greater than 4095")
            return value
        }

        fun validateIntensity(value: Int): Int {
            if (value < 0 || value > 100) throw CommandParameterException("Intensity should be between 0 and 100")
            return value
        }

    }

}
