package o

/** An error of the device layer that says whether the caller may go on or retry. */
interface AppError {
    val isRecoverable: Boolean
    val isTransient: Boolean
}
