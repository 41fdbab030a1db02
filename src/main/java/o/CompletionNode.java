package o;

import kotlin.jvm.functions.Function1;

/** A completion handler registered on job, run with the cause when it completes; also usable as a function. */
public abstract class CompletionNode implements Function1<Object, Object> {
    public JobImpl job;

    public abstract void handle(Throwable cause);
}
