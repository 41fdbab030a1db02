package o

/** The type of a ThumbSpec's payload. */
interface PayloadType<T>
