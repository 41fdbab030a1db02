package o

/** Holds the action an ActionBase subclass runs. */
open class ActionBase<T, F>(val action: () -> Unit)
