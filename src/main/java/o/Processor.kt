package o

/** What o/ActivityCallbacks.java hands work to (o/ProxyException.java names it too). */
interface Processor

interface ProcessorContext

interface ProcessorOptions
