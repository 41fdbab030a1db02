@file:JvmName("StackTraces")

package support

// Appends a marker frame and the given frames to the stack trace, provided every entry is a StackTraceElement
public fun appendToStackTrace(throwable: Throwable, frames: Array<Any>, marker: String) {
   val stackTrace = throwable.stackTrace as Array<Any>
   val withMarker = stackTrace.plus(TraceMarkers.markerFrame(marker))
   val combined = withMarker.plus(elements = frames)

   // If any entry is not a StackTraceElement, the stack trace is left unchanged.
   for (frame in combined) {
      if (frame !is StackTraceElement) {
         return
      }
   }

   @Suppress("UNCHECKED_CAST")
   throwable.stackTrace = combined as Array<StackTraceElement>
}
