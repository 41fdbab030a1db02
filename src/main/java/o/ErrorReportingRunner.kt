package o

import com.belrivio.core.shared.platform.Platform

/** Runs [action] and reports any throwable through the platform. */
private object ErrorReportingRunner : (ServiceRunnable<Unit>) -> Unit {

    override fun invoke(action: ServiceRunnable<Unit>) {
        runReporting(action)
    }

    /** Runs the task, reporting a failure instead of throwing it. */
    fun runReporting(action: ServiceRunnable<Unit>) {
        try {
            // Catches every Throwable, including cancellation; the caller sees no failure unless
            // reporting itself throws.
            action.execute()
        } catch (error: Throwable) {
            Platform.onTransact().onTransact(error)
        }
    }
}
