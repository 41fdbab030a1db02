/*
 * Opens the connection activity when a connection is needed, and otherwise posts a toast on the
 * main thread.
 */
package o

import android.content.Intent

internal class StartActivityTask(private val host: ServiceHost, private val finishOnNewConnection: Boolean) : suspend (Promise<Unit>) -> Unit {

    override suspend fun invoke(promise: Promise<Unit>) {
        if (host.needsConnection()) {
            // NEW_TASK is required because the activity is started from an application context
            // rather than an activity.
            val intent: Intent = Intent(host.application, ConnectionActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("finishOnNewConnection", finishOnNewConnection) }
            host.application.startActivity(intent)
        } else {
            ThreadRunner.main().post(Runnable { ShowToastAction(host)() })
        }
    }
}
