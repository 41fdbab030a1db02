package o;

import kotlin.jvm.internal.Lambda;

/** The base class of compiled Kotlin lambdas (kotlin.jvm.internal.Lambda), built with its arity. */
public abstract class KotlinLambda<R> extends Lambda<R> {
    public KotlinLambda(int arity) {
        super(arity);
    }
}
