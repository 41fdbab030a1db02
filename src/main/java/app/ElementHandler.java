package app;

import kotlin.jvm.functions.Function1;

/** The handler a channel runs on an element that was never delivered. */
public interface ElementHandler<E, R> extends Function1<E, R> {
}
