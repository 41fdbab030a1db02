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

/**
 * Holds process-wide plugins. The plugin accessors throw until initialize has run.
 */
object Platform {
    private var inputPlugin: AtomicValue<InputCoordinatorViewPlugin?> = DefaultAtomicValue(null)
    private var scannerPlugin: AtomicValue<ScannerCoordinatorViewPlugin?> = DefaultAtomicValue(null)
    private var statusBarPlugin: AtomicValue<StatusBarPlugin?> = DefaultAtomicValue(null)
    private var printPlugin: AtomicValue<PrintCoordinatorViewPlugin?> = DefaultAtomicValue(null)
    private var initialized: AtomicValue<Boolean> = DefaultAtomicValue(false)
    private var environment: Environment = DefaultEnvironment()
    private val initListeners = InitListeners()

    @JvmStatic
    fun environment(): Environment = environment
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
        // Each swap compares against the value just read, so it replaces whatever is there.
        // Calling initialize again replaces all four plugins.
        inputPlugin.compareAndSet(inputPlugin.value, input)
        scannerPlugin.compareAndSet(scannerPlugin.value, scanner)
        statusBarPlugin.compareAndSet(statusBarPlugin.value, statusBar)
        printPlugin.compareAndSet(printPlugin.value, print)
        // This only turns the flag from false to true. Repeat calls leave it true but still notify
        // listeners.
        initialized.compareAndSet(false, true)
        // Listeners run after the flag and plugins are set, so they see isInitialized() as true.
        // Every call notifies every listener again.
        for (listener in initListeners.listeners)
            listener.onInitialized()
    }
}
