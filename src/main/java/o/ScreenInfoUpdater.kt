/*
 * Updates screen info through the screen controller, then logs an UPDATE_SCREEN_INFO event with
 * the elapsed milliseconds and the number of info entries.
 */
package o

import com.belrivio.core.shared.platform.Platform

class ScreenInfoUpdater(
    private val api: DeviceApi,
    private val info: Map<String, Any>,
    private val force: Boolean
) {
    suspend fun invoke() {
        // We measure the runtime of the call to update screen info
        val begin = Clock.nowMillis()
        api.screens.updateScreenInfo(info, force).await()
        // Logged only after the await returns, so the time includes the whole update.
        Platform.onTransact().logEvent(
            "UPDATE_SCREEN_INFO", hashMapOf(
                "time_spent" to (Clock.nowMillis() - begin).toString(),
                "parameter_count" to info.size.toString()
            )
        )
    }
}
