package o;

import kotlin.jvm.internal.Lambda;

/** The base class of compiled Kotlin lambdas (kotlin.jvm.internal.Lambda), built with its arity. */
public abstract class FunctionBase<R> extends Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }

    /** No arity given: a function of no arguments. */
    public FunctionBase() {
        this(0);
    }
}
