package o

class TimeoutIndex(
    message: String = "Timeout Occurred"
) : MessageError(message)
