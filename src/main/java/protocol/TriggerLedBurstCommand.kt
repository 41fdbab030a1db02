/*
 * LED burst whose payload holds the validated repeat, pulse and period, then the color's red,
 * green and blue, each as a two-wide hex field. The color also stays readable on the command.
 */
package protocol

class TriggerLedBurstCommand @JvmOverloads constructor(
    repeat: Int,
    pulse: Int,
    period: Int,
    @JvmField
    val color: RgbColor,
    options: RequestOptions?
) : BurstCommand(
    "TriggerLEDBurst",
    Payload("${HexUtil.toHex(BurstCommand.validateRepeat(repeat), 2)}" +
          "${HexUtil.toHex(BurstCommand.validateDuration(pulse), 3)}" +
          "${HexUtil.toHex(BurstCommand.validateDuration(period), 3)}" +
          "${HexUtil.toHex(color.red, 2)}" +
          "${HexUtil.toHex(color.green, 2)}" +
          "${HexUtil.toHex(color.blue, 2)}"),
    options)
