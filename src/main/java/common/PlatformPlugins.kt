package common

/** The platform environment Platform holds; no caller asks it for anything yet. */
interface Environment

class DefaultEnvironment : Environment

/** The plugins Platform.initialize installs. */
interface InputCoordinatorViewPlugin
interface ScannerCoordinatorViewPlugin
interface StatusBarPlugin
interface PrintCoordinatorViewPlugin

/** The listeners told each time Platform.initialize runs. */
class InitListeners {
    fun interface Listener {
        fun onInitialized()
    }

    val listeners: MutableList<Listener> = java.util.concurrent.CopyOnWriteArrayList()
}
