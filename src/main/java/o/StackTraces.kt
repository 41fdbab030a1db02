package o

object StackTraces {

    fun frame(methodName: String): Any {
        val r = java.lang.StackTraceElement(methodName, "", "", 0)
        return r
    }

    // Stack of the caller, without this method's own frame.
    fun stackFrames(): Array<Any> {
        val e = Exception()

        val s = e.stackTrace as Array<Any>

        // Index 0 is this method's own frame. An empty trace would make this call throw.
        val stackTrace = s.copyOfRange(1, s.size)

        return stackTrace

    }

}
