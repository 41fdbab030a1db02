/*
 * Builds an asynchronous Handler for a Looper and wraps the main looper's handler in a dispatcher.
 * Below API 28 it reflects on a three-argument Handler constructor and falls back to a plain
 * Handler if that constructor is absent. From API 28 on it calls Handler.createAsync reflectively.
 */
package o

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.jvm.Volatile

/**
 * runCatching leaves this null if building the handler or dispatcher throws anything.
 */
private val mainDispatcher: AndroidDispatcher? = runCatching {
    AndroidHandlerDispatcher(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Creates an async handler, reflectively since the API is not public on every level
public fun createMainHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        return try {
            Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }

    val instance = Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
    ).invoke(null, looper)
    return instance as Handler
}
