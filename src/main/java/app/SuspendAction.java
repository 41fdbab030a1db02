package app;

import o.Resumable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A suspending action on a value (a suspend (T) -> Unit compiled to a function of the value and its continuation). */
public interface SuspendAction<T> extends Function2<T, Resumable<? super Unit>, Object> {
}
