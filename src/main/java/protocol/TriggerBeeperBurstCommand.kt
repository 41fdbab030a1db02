/*
 * Beeper burst whose payload joins the validated repeat, pulse, period and intensity in field
 * widths 2, 3, 3 and 2. The defaults are 1, 200, 100 and 50.
 */
package protocol

class TriggerBeeperBurstCommand(
    repeat: Int = 1,
    pulse: Int = 200,
    period: Int = 100,
    intensity: Int = 50,
    options: RequestOptions? = null
) : BurstCommand(
    "TriggerBeeperBurst",
    Payload("${HexUtil.toHex(BurstCommand.validateRepeat(repeat), 2)}" +
          "${HexUtil.toHex(BurstCommand.validateDuration(pulse), 3)}" +
          "${HexUtil.toHex(BurstCommand.validateDuration(period), 3)}" +
          "${HexUtil.toHex(BurstCommand.validateIntensity(intensity), 2)}"),
    options)
