package o

class TimeoutOccurredError(
    message: String = "Timeout Occurred"
) : MessageError(message)
