package app;

import kotlin.jvm.functions.Function1;

/** A handler a job calls with its cause once it completes (kotlinx's CompletionHandler). */
abstract class CompletionHandler implements Function1<Object, Object> {
    public abstract void onComplete(Throwable cause);
}
