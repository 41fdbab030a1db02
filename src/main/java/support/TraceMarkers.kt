package support

// The marker frame put between a stack trace and the frames appended to it.
object TraceMarkers {
    fun markerFrame(marker: String): StackTraceElement = StackTraceElement("\b\b\b($marker", "\b", "\b", -1)
}
