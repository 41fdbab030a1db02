package o

/** Thrown when messages of different text encodings are joined. */
class EncodingMismatchException(message: String) : Exception(message)
