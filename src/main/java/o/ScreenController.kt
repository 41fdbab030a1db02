/*
 * Holds three screens with ids 2, 3 and 4, one shared parameter map and a current screen index,
 * and routes view, layout and parameter changes to them. Jobs change params and screenIndex only
 * while holding mutex, then run ScreenLoopJob, which awaits the current screen's update before
 * starting the others. Construction stores the layout, creates the screens and only then calls
 * setView, so the view reaches screens that already exist.
 */
package o

import com.belrivio.core.shared.layout.BelrivioLayout
import com.belrivio.core.shared.platform.Platform
import kotlinx.coroutines.sync.Mutex

class ScreenController(
    private val session: Session,
    private var view: ScreenView? = null,
    layout: BelrivioLayout? = null
) : ScreenOwner {
    companion object {
        val TAG = ScreenController::class.simpleName!!
    }

    internal val params: MutableMap<String, String> = HashMap()
    var updatesLocked = true
    /**
     * Starts at 2, so before any switch currentScreen returns screen2.
     */
    var screenIndex = 2
    var refreshAll = false
    internal val mutex = Mutex()
    private var screen2: Screen? = null
    private var screen3: Screen? = null
    private var screen4: Screen? = null
    internal var layout: BelrivioLayout? = null

    init {
        this.layout = layout
        initializeScreens()
        setView(view)
    }

    fun currentScreen(): Screen? {
        // Any index other than 3 or 4 falls back to screen2; for example, index 7 still selects
        // screen2.
        return when (screenIndex) {
            3 -> screen3
            4 -> screen4
            else -> screen2
        }
    }

    fun activeScreens(): List<Screen> {
        val current = currentScreen()
        // Drops the current screen, so with index 3 the result is screen4 then screen2.
        return listOfNotNull(screen3, screen4, screen2).filter { it != current }
    }

    fun setView(view: ScreenView?) {
        this.view = view
        screen2?.let {
            it.view = view
            it.renderer.view = view
        }
        screen3?.let {
            it.view = view
            it.renderer.view = view
        }
        screen4?.let {
            it.view = view
            it.renderer.view = view
        }
    }

    internal fun applyParams(values: Map<String, String>, reset: Boolean) {
        if (reset) {
            // With reset false, matching keys are overwritten, and keys missing from values are
            // kept.
            params.clear()
        }
        values.forEach { (key, value) ->
            params[key] = value
        }
    }

    fun setScreenInfo(values: Map<String, String>, reset: Boolean): Task<Unit> {
        // Always passes true for updateAfterwards, so the screens are updated after the merge.
        return Task { ScreenInfoJob(this@ScreenController, values, true, reset).run(this) }
    }

    override fun isActiveScreen(screen: Screen): Boolean {
        // A disconnected session makes every screen inactive, whatever the index.
        return this.session.isConnected() && this.screenIndex == screen.itemId
    }

    override fun onScreenChanged(screen: Screen): Task<Unit> {
        return Task {
            if (isActiveScreen(screen) && session.isConnected()) {
                val view = view
                if (view != null) {
                    view.showScreen(screen.itemId, false, null).await()
                }
            }
        }
    }

    fun setLayout(layout: BelrivioLayout, values: Map<String, String>, reset: Boolean): Task<BelrivioLayout> {
        return Task {
            Platform.RemoteActionCompatParcelizer().onTransact(TAG, "Setting layout $layout")
            mutex.lock(null)
            try {
                this@ScreenController.layout = layout
                // Only screen2 receives the new layout.
                screen2?.applyLayout(layout)
                applyParams(values, reset)
            } finally {
                mutex.unlock(null)
            }
            val data = emptyMap<String, String>()
            // Reactivates screen 2 with no new data and without clearing params, as a child of
            // this task.
            Task { ScreenActiveJob(this@ScreenController, 2, data, false).run(this) }.childOf(this).await()
            layout
        }
    }

    private fun initializeScreens() {
        screen2 = Screen(this.session, 2, this).also { it.owner = this }
        screen3 = Screen(this.session, 3, this).also { it.owner = this }
        screen4 = Screen(this.session, 4, this).also { it.owner = this }
    }
}
