/*
 * Builds a vibrator-burst trigger whose text is the encoded mode, blink speed and blink count,
 * followed by a brightness value mapped from the percentage.
 */
package o

public class TriggerVibratorBurstRequest(
    forceText: Int = 1,
    customBlinkSpeed : Int = 2,
    blinkTimes: Int = 1,
    brightness: Int = 50,
    callback: RequestCallback? = null
) : TriggerRequest (
    label = "TriggerVibratorBurst",
    customPayload = Payload(run {
        val text = TriggerRequest.encodeMode(forceText)
            .padded(2)
            .plus(TriggerRequest.encodeCount(customBlinkSpeed).padded(3))
            .plus(TriggerRequest.encodeCount(blinkTimes).padded(3))
        /**
         * For 50: 3200/100 = 32, plus 191 gives 223; zero skips the mapping and is sent as 0.
         */
        TriggerRequest.requirePercentage(brightness)
        // Maps a percentage of 1..100 onto 191..255
        if (brightness != 0) text.plus(((brightness shl 6) / 100 + 191).padded(2)) else text.plus(brightness.padded(2))
    }),
    callback = callback
)
