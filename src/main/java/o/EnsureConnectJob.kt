/*
 * EnsureConnectJob shares one connect task per API: it starts a new ConnectDeviceFlow only when
 * none is running, and every caller awaits that task. The flow opens a transport and attaches a
 * session. It then reads device info, sets timeouts and prepares the link, reads display, battery,
 * property and version data, restores the screens and only then marks the API connected. Any
 * throwable inside the try closes the transport, with a reason chosen by whether it was a
 * cancellation. It also logs the connection and protocol logs and is rethrown to the awaiters.
 */
package o

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.util.Version
import java.util.concurrent.CancellationException
import o.DeviceConnectionManager as ConnectionManager

class EnsureConnectJob(
    private val api: DeviceApi,
    private val parent: TaskHandle?
) {

    suspend fun invoke() {

        val task = api.connectTask
        // A finished task, successful or failed, is replaced, so a call after a failure starts a
        // fresh attempt, while a running task is reused.
        if (task == null || task.isDone()) {

            api.connectTask = Task(parent) {
                ConnectDeviceFlow(api).invoke(this)
            }
        }

        // Callers that reuse a running task still await it, so they see its failure or completion.
        api.connectTask!!.await()
    }

    class ConnectDeviceFlow(val api: DeviceApi) {

        internal suspend fun invoke(task: Task<Unit>) {

            // Attempts grow here on every start and are reset to 0 only by the connected setter
            // when it is set to true.
            api.connected = false
            api.connectAttempts++

            api.logConnection("*** Start Connecting to Device***")

            // The transport is acquired before the try, so a failure here skips the catch and no
            // close is issued.
            val transport = api.device.connect(task.handle).await()

            try {
                // ConnectCancelHandler closes the transport if the task finishes while
                // api.isConnecting() holds. The cause check that follows rethrows at once when the
                // handle already carries a cause.
                task.handle.onFinish(ConnectCancelHandler(this, transport))
                val handle = task.handle
                if (handle.status.cause() != null) {
                    throw handle.status.cause()!!
                }

                api.attachSession(transport, task.handle).await()

                api.deviceInfo = api.connection.fetchDeviceInfo().await()
                @Suppress("UNUSED_VARIABLE")
                val hardwareVersion = api.deviceInfo!!.hardwareVersion
                // Timeouts are set only for firmware at or above
                // ConnectionManager.minTimeoutFirmware(). The second value is connectTimeout minus
                // TimeDuration.of(1.0), so it stays just below the first.
                if (api.deviceInfo!!.firmwareVersion.onTransact(ConnectionManager.minTimeoutFirmware()) >= 0) {
                    api.connection.setTimeouts(
                        DeviceApi.connectTimeout.normalized().toInt(),
                        (DeviceApi.connectTimeout.normalized() - TimeDuration.of(1.0)).toInt(),
                        TimeoutAction.DEFAULT
                    ).await()
                }

                api.connection.prepare(false, task.handle).await()
                api.displayState = api.connection.readDisplayState(task.handle).await()

                // The terminator update runs for software 1.1 or newer unless asInterface() gives
                // 410, and its result is only reported as an event.
                if (Version(api.deviceInfo!!.softwareVersion.onTransact()).onTransact(Version("1.1")) >= 0 &&
                    api.deviceInfo!!.softwareVersion.asInterface() != 410
                ) {
                    val changed = api.connection.requireSession().updateTerminator(0).await()

                    Platform.onTransact().addBreadcrumb("terminatorChanged")
                    Platform.onTransact().logEvent(
                        "TERMINATOR_CHANGED", hashMapOf(
                            "changed" to if (changed) "true" else "false"
                        )
                    )
                }

                api.batteryLevel = api.connection.readBatteryLevel(task.handle).await()
                api.connection.deviceProperties = api.connection.readProperties(task.handle).await()
                Platform.onTransact().setProperty(
                    "HS50Version",
                    api.connection.requestDeviceInfo(task.handle).await().toString()
                )
                // The ?. chain lets a null result pass the != -1 test as well, so operations data
                // is also read in that case.
                if (api.deviceInfo?.firmwareVersion?.onTransact(Version("1.4")) != -1) {
                    Platform.onTransact().setProperty(
                        "OperationsData",
                        api.connection.readOperationsData(task.handle).await().toString()
                    )
                }

                api.screens.attach(api.connection.display)
                // The same null-passing test against 0.10 decides refreshAll. When it is set every
                // screen is invalidated, otherwise only the current one, before restore runs.
                api.screens.refreshAll = api.deviceInfo?.firmwareVersion?.onTransact(Version("0.10")) != -1
                val screens = api.screens
                screens.currentScreen()?.invalidate()
                if (screens.refreshAll) {
                    for (screen in screens.screens()) {
                        screen.invalidate()
                    }
                }
                api.screens.restore(task.handle).await()

                // Set only after every step has succeeded; the setter counts the connection and
                // zeroes connectAttempts.
                api.connected = true
                Platform.RemoteActionCompatParcelizer().debug(DeviceApi.TAG, "Device Connected")

                val tag = DeviceApi.TAG
                val summary = StringBuilder()
                summary.append(api.toString())
                summary.append("\n\t")
                // The summary fetches device info a second time, after the connection is complete.
                val info = api.connection.fetchDeviceInfo().await()
                Platform.RemoteActionCompatParcelizer().debug(
                    tag,
                    summary.append(info.toString().replace("\n", "\n\t", false)).append("\n\n").toString()
                )
            } catch (cause: Throwable) {
                Platform.RemoteActionCompatParcelizer().debug(
                    DeviceConnector.TAG, "Got Exception $cause. Disconnecting..."
                )
                transport.close(
                    if (cause is CancellationException) {
                        ConnectionEvent.DisconnectReason.CANCELLED_CONNECT
                    } else {
                        ConnectionEvent.DisconnectReason.DEVICE_FAILED_CONNECT
                    }
                )
                // Dumps the timestamped connection log joined by LineJoiner and the session's
                // protocol log, or NOT CONNECTED when no session exists.
                Platform.RemoteActionCompatParcelizer().error(
                    DeviceApi.TAG,
                    StringBuilder()
                        .append(api.connectionLog.withValue(LineJoiner))
                        .append("\n+++ProtocolLog:+++\n ")
                        .append(api.connection.session?.link?.protocolLog() ?: "NOT CONNECTED")
                        .toString()
                )
                // Rethrown so the connect task fails and every awaiter sees the cause.
                throw cause
            }
        }
    }
}
