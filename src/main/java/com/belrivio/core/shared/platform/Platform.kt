/*
 * Holds process-wide SDK state in one object: four plugin slots, an initialized flag, the
 * environment, init listeners, shared properties and library info. Log, Errors and Analytics
 * forward everything to o.Logger, and several accessors return the same instance of each.
 * initialize stores the four plugins, sets the flag, then calls every registered listener; the
 * input and scanner getters throw a NullPointerException until initialize has stored a value.
 */
package com.belrivio.core.shared.platform

import common.AtomicValue
import common.DefaultAtomicValue
import common.DefaultEnvironment
import common.Environment
import common.InitListeners
import common.InputCoordinatorViewPlugin
import common.PrintCoordinatorViewPlugin
import common.ScannerCoordinatorViewPlugin
import common.StatusBarPlugin

object Platform {
    private var inputPlugin: AtomicValue<InputCoordinatorViewPlugin?> = DefaultAtomicValue(null)
    private var scannerPlugin: AtomicValue<ScannerCoordinatorViewPlugin?> = DefaultAtomicValue(null)
    private var statusBarPlugin: AtomicValue<StatusBarPlugin?> = DefaultAtomicValue(null)
    private var printPlugin: AtomicValue<PrintCoordinatorViewPlugin?> = DefaultAtomicValue(null)
    private var initialized: AtomicValue<Boolean> = DefaultAtomicValue(false)
    private var environment: Environment = DefaultEnvironment()
    private val initListeners = InitListeners()

    /** The SDK's log, written to the app's o.Logger under the caller's tag. */
    class Log {
        // Tag and message are joined as "tag: message"; log and debug write at the same debug
        // level.
        fun log(tag: String, message: String) = o.Logger.debug("$tag: $message")
        fun log(t: Throwable) = o.Logger.error(t.toString(), t)
        fun debug(tag: String, message: String) = o.Logger.debug("$tag: $message")
        fun w(tag: String, message: String) = o.Logger.warn("$tag: $message")
        fun error(tag: String, message: String) = o.Logger.error("$tag: $message")
        fun onTransact(tag: String, message: String) = log(tag, message)
    }

    /** Reports errors the SDK catches and goes on from, to the log. */
    class Errors {
        /**
         * Every reporting alias below ends here, logging at error level with the throwable
         * attached.
         */
        fun report(t: Throwable) = o.Logger.error("Reported: $t", t)
        fun recordException(t: Throwable) = report(t)
        fun handle(t: Throwable) = report(t)
        fun onTransact(t: Throwable) = report(t)
        /** A named event of the SDK, kept in the log. */
        fun asBinder(event: String, properties: Map<String, String>?) = o.Logger.info("Event $event $properties")
        fun logEvent(event: String, properties: Map<String, String>?) = o.Logger.info("Event $event $properties")
    }

    /** Named usage events with their properties, kept in the log. */
    class Analytics {
        fun trackEvent(name: String, properties: Map<String, String>? = null) = o.Logger.info("Analytics $name $properties")
    }

    /** One library of the SDK: its name and version. */
    class Library(val name: String, private val version: String) {
        fun version(): String = version
    }

    class Info {
        /**
         * A copy-on-write list lets libraries be added while others iterate it; each iteration
         * sees the list as it was when it began.
         */
        val libraries: MutableList<Library> = java.util.concurrent.CopyOnWriteArrayList()
    }

    @JvmStatic val logger = Log()
    @JvmStatic fun logger(): Log = logger
    @JvmStatic fun RemoteActionCompatParcelizer(): Log = logger
    @JvmStatic val errorReporter = Errors()
    @JvmStatic fun errorReporter(): Errors = errorReporter
    @JvmStatic fun errors(): Errors = errorReporter
    @JvmStatic fun onTransact(): Errors = errorReporter
    @JvmStatic val crashReporter = errorReporter
    @JvmStatic fun errorHandler(): Errors = errorReporter
    @JvmStatic fun eventLogger(): Errors = errorReporter
    @JvmStatic val childTaskExceptionHandler = errorReporter
    @JvmStatic val analytics = Analytics()
    @JvmStatic fun analytics(): Analytics = analytics
    /**
     * Allows concurrent reads and writes without an outside lock, but rejects null keys and
     * values.
     */
    private val properties: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    @JvmStatic fun properties(): MutableMap<String, String> = properties
    private val info = Info()
    @JvmStatic fun info(): Info = info

    @JvmStatic
    fun environment(): Environment = environment
    /**
     * Before initialize this throws a NullPointerException, as does scannerPlugin below.
     */
    @JvmStatic
    fun inputPlugin(): InputCoordinatorViewPlugin = inputPlugin.value!!
    @JvmStatic
    fun scannerPlugin(): ScannerCoordinatorViewPlugin = scannerPlugin.value!!
    @JvmStatic
    fun initListeners(): InitListeners = initListeners
    @JvmStatic
    fun isInitialized(): Boolean = initialized.value

    @JvmStatic
    fun initialize(
        input: InputCoordinatorViewPlugin,
        scanner: ScannerCoordinatorViewPlugin,
        statusBar: StatusBarPlugin,
        print: PrintCoordinatorViewPlugin
    ) {
        // Comparing against the value just read makes each call a plain replacement, unless
        // another thread changes the slot in between, in which case that slot keeps the other
        // thread's value.
        inputPlugin.compareAndSet(inputPlugin.value, input)
        scannerPlugin.compareAndSet(scannerPlugin.value, scanner)
        statusBarPlugin.compareAndSet(statusBarPlugin.value, statusBar)
        printPlugin.compareAndSet(printPlugin.value, print)
        // Once true, the flag stays true; a second call replaces the plugins but leaves the flag
        // alone.
        initialized.compareAndSet(false, true)
        // Listeners run on the calling thread on every call to initialize, so a second call
        // notifies them again.
        for (listener in initListeners.listeners)
            listener.onInitialized()
    }
}
