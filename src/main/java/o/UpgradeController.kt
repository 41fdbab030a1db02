/*
 * Holds one headset's upgrade state: the current session, the latest progress copy and the final
 * result.
 */
package o

internal class UpgradeController(
    internal val device: HeadsetDevice,
) {

    internal var job: UpgradeSession? = null
    var status: UpgradeProgress? = null
    var result: UpgradeResult?

    init {
        result = null
    }
}
