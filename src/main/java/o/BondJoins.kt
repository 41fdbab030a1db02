package o

import android.bluetooth.BluetoothDevice
import com.soywiz.klock.TimeSpan
import kotlinx.coroutines.sync.Mutex

// The pieces of the HS 50 SDK's bond manager (o/BondManager.kt) that the tree lacks, under the names it uses.

typealias LogBuffer<T> = ObservableLog<T>

class BondException(message: String, cause: Throwable? = null) : Exception(message, cause)

object BondUtils {
    /** Asks Android to drop the bond through the hidden BluetoothDevice.removeBond(). */
    fun removeBond(device: BluetoothDevice): Boolean = device.javaClass.getMethod("removeBond").invoke(device) as Boolean
}

/** A suspending lock (lock/unlock take an owner, null for none). */
fun createLock(): Mutex = Mutex()

fun TimeSpan.Companion.millis(ms: Double): TimeSpan = TimeSpan(ms)
fun TimeSpan.Companion.ratio(total: TimeSpan, step: TimeSpan): Double = total / step
fun TimeSpan.Companion.toMillis(span: TimeSpan): Long = span.millisecondsLong

/** This task, failed as soon as parent fails or is cancelled. */
fun <T> Task<T>.withParent(parent: Task<*>): Task<T> = or(parent).bindTo(parent.token)

/** A task's status as its own block polls it: error.value is what ended it from outside, else null. */
class TaskStatus(private val task: Task<*>) {
    val error: Lazy<Throwable?> get() = lazyOf(task.deferred.takeIf { it.isCompleted }?.getCompletionExceptionOrNull() ?: task.token.cause.get())
}

val Task<*>.state: TaskStatus get() = TaskStatus(this)

/** A task whose block is handed the task itself. */
operator fun <T> Task.Companion.invoke(block: suspend (Task<T>) -> T): Task<T> = Task { block(this) }
