package app

// Thrown when an undelivered element's handler fails (UndeliveredElementHandling).
class ElementHandlerException(message: String, cause: Throwable) : RuntimeException(message, cause)
