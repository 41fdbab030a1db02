package o

/** Handles a ThumbSpec's payload. */
interface PayloadHandler<T>
