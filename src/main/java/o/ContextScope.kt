package o

/** The scope a ContextProvider supplies beside its ContextHolder; no caller reads a member of it. */
interface ContextScope<T>
