package app;

import kotlin.jvm.functions.Function1;

/** A handler run when a cancellable continuation is cancelled, with the cause; also usable as a function. */
public abstract class CancelHandler implements Function1<Object, Object> {
    public abstract void handle(Throwable cause);
}
