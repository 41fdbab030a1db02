package o

internal class ScreenLoopJob(private val controller: ScreenController, private val source: ScreenUpdateToken) {
    /**
     * Reads params without the mutex. Both shown callers release it before running this.
     */
    suspend fun run() {
        controller.currentScreen()?.let {
            it.updateFields(this.controller.params, this.source).await()
        } // The current screen is updated first and awaited
        controller.activeScreens().forEach {
            // The other screens are updated without waiting
            it.updateFields(this.controller.params, this.source)
        }
    }
}
