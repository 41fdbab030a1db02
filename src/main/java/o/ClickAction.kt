/*
 * Specializes ActionBase for handlers of one T, defaulting to a no-op action.
 */
package o

class ClickAction<T>(action: () -> Unit = {}) : ActionBase<T, (T) -> Unit>(action)
