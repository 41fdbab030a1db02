package o

import com.belrivio.core.shared.layout.BelrivioLayout
import com.belrivio.core.shared.layout.View

// The HS 50 screens 2, 3 and 4 that o/ScreenController.kt switches between, with the session and
// display they belong to. Field updates run under the task's cancellation token.

typealias ScreenUpdateToken = TaskContext

/** The device session the screens belong to. */
interface Session {
    fun isConnected(): Boolean
}

/** The device display; shows one screen at a time. */
interface ScreenView {
    fun showScreen(index: Int, force: Boolean, token: TaskContext?): Task<Unit>
}

/** Decides which screen is active and is told when a screen's content changed. */
interface ScreenOwner {
    fun isActiveScreen(screen: Screen): Boolean
    fun onScreenChanged(screen: Screen): Task<Unit>
}

/** One device screen: its layout, filled from the controller's params while it is attached. */
class Screen(private val session: Session, val itemId: Int, var owner: ScreenOwner) {
    /** An element of a screen's layout, known to the device by its id. */
    data class Element(val id: Int)

    class Renderer {
        var view: ScreenView? = null
    }

    var view: ScreenView? = null
    val renderer = Renderer()
    private var layout: BelrivioLayout? = null
    private var attached = false

    fun applyLayout(layout: BelrivioLayout) {
        this.layout = layout
    }

    /** Detaches the screen when another one becomes current. */
    fun markReady() {
        attached = false
    }

    fun attachLayout() {
        attached = true
    }

    /** Set when the device lost the screen (a reconnect); ScreenController.restore sends it again. */
    var invalid = false
    fun invalidate() {
        invalid = true
    }

    /** Writes each param into the layout's view of that name, then tells the owner. */
    fun updateFields(params: Map<String, String>, token: TaskContext): Task<Unit> = Task(token) {
        layout?.let { root ->
            params.forEach { (name, value) -> (root.findNode { (it as? View)?.name == name } as? View)?.value = value }
        }
        if (attached && session.isConnected()) owner.onScreenChanged(this@Screen).await()
    }
}
