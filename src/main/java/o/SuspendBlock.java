package o;

import kotlin.jvm.functions.Function2;

/** A suspend block of one argument, compiled to a function of the argument and its continuation. */
public interface SuspendBlock<P1, P2, R> extends Function2<P1, P2, R> {
}
