/*
 * Asks the GATT handle to change connection priority and returns its boolean answer, or null when
 * there is no handle.
 */
package o

class RequestConnectionPriorityCoroutine(
    private val track: GattConnection,
) {
    suspend operator fun invoke(): Boolean? {
        val gatt = GattConnection.getGatt(track)
        if (gatt != null) {
            // 1 requests high connection priority
            return gatt.requestConnectionPriority(1)
        }
        return null
    }
}
